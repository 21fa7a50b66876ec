package app.ads.proto;

public final class TimeoutConfig extends S3.E_2 {

  public static final TimeoutConfig defaultInstance = new TimeoutConfig();
  public static volatile S3.C_2 parser;
  public int loadTimeoutMs_;
  public int showTimeoutMs_;
  public int getTokenTimeoutMs_;

  static {
    S3.E_2.z(
        TimeoutConfig.class, defaultInstance);
  }

  // Answers the protobuf runtime's requests for instances, builder, schema and parser.
  @Override
  public final Object m(S3.D_2 method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TimeoutConfig();
      }
      case NEW_BUILDER: {
        return new TimeoutConfigBuilder(TimeoutConfig.defaultInstance);
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects =
            new Object[]{
                "loadTimeoutMs_",
                "showTimeoutMs_",
                "getTokenTimeoutMs_",
            };
        return new S3.k0_2(
            TimeoutConfig.defaultInstance,
            "",
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return TimeoutConfig.defaultInstance;
      }
      case GET_PARSER: {
        S3.C_2 parser = TimeoutConfig.parser;
        if (parser == null) {
          synchronized (TimeoutConfig.class) {
            parser = TimeoutConfig.parser;
            if (parser == null) {
              parser =
                  new S3.C_2();
              TimeoutConfig.parser = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
}
