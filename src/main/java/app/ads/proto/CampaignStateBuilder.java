/*
 * Builder for CampaignState that passes the given instance to the lite Builder base.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class CampaignStateBuilder extends
        GeneratedMessageLite.Builder {
    public CampaignStateBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
