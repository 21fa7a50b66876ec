package app.ads.proto;

public final class MessageBuilder extends S3.B_2 {
    public MessageBuilder(S3.E_2 instance) {
        super(instance);
    }
}
