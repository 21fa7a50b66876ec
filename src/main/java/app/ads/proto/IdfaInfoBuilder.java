/*
 * Builder for IdfaInfo that hands the given instance to the lite Builder base.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class IdfaInfoBuilder extends GeneratedMessageLite.Builder {
    public IdfaInfoBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
