/*
 * Protobuf-lite builder that passes any given message instance to its base.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder {
    public MessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
