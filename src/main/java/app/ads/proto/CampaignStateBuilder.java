package app.ads.proto;

public final class CampaignStateBuilder extends
        S3.B_2 {
    public CampaignStateBuilder(S3.E_2 instance) {
        super(instance);
    }
}
