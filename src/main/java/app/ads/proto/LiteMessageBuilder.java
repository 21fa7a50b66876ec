package app.ads.proto;

public final class LiteMessageBuilder extends S3.B_2 {
    public LiteMessageBuilder(S3.E_2 instance) {
        super(instance);
    }
}
