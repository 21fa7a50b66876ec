/*
 * Protobuf-lite message of three millisecond timeouts: for loading, for showing and for getting a
 * token. dynamicMethod gives the runtime new instances, a TimeoutConfigBuilder seeded from the
 * registered default, the field-name schema and a lazily built shared parser.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class TimeoutConfig extends GeneratedMessageLite {

  public static final TimeoutConfig defaultInstance = new TimeoutConfig();
  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
  /**
   * Millisecond values; the default instance holds 0 for each.
   */
  public int loadTimeoutMs_;
  public int showTimeoutMs_;
  public int getTokenTimeoutMs_;

  static {
    GeneratedMessageLite.registerDefaultInstance(
        TimeoutConfig.class, defaultInstance);
  }

  // Answers the protobuf runtime's requests for instances, builder, schema and parser.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new TimeoutConfig();
      }
      case NEW_BUILDER: {
        return new TimeoutConfigBuilder(TimeoutConfig.defaultInstance);
      }
      case BUILD_MESSAGE_INFO: {
        // These strings must match the field names exactly, including the trailing underscores.
        Object[] objects =
            new Object[]{
                "loadTimeoutMs_",
                "showTimeoutMs_",
                "getTokenTimeoutMs_",
            };
        return new RawMessageInfo(
            TimeoutConfig.defaultInstance,
            "",
            objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return TimeoutConfig.defaultInstance;
      }
      case GET_PARSER: {
        // Double-checked locking limits parser creation to one instance across threads, and
        // volatile makes the published parser visible.
        GeneratedMessageLite.DefaultInstanceBasedParser parser = TimeoutConfig.parser;
        if (parser == null) {
          synchronized (TimeoutConfig.class) {
            parser = TimeoutConfig.parser;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser();
              TimeoutConfig.parser = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Byte 1 marks the message as initialized; the set request returns null.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
}
