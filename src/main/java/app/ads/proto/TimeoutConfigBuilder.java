package app.ads.proto;

public final class TimeoutConfigBuilder extends S3.B_2 {
  public TimeoutConfigBuilder(S3.E_2 instance) {
    super(instance);
  }
}
