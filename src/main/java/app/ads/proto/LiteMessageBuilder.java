/*
 * Generic protobuf-lite builder that wraps whatever message instance the caller supplies.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class LiteMessageBuilder extends GeneratedMessageLite.Builder {
    public LiteMessageBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
