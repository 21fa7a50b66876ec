package app.ads.proto;

public final class IdfaInfoBuilder extends S3.B_2 {
    public IdfaInfoBuilder(S3.E_2 instance) {
        super(instance);
    }
}
