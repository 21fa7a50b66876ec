package app.ads.proto;

public final class WrappedMessageBuilder extends S3.B_2 {
    public WrappedMessageBuilder(S3.E_2 instance) {
        super(instance);
    }
}
