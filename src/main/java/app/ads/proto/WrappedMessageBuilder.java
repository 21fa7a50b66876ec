/*
 * Protobuf-lite builder that wraps the message instance handed to its constructor.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class WrappedMessageBuilder extends GeneratedMessageLite.Builder {
    public WrappedMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
