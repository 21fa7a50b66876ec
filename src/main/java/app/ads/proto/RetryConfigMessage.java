/*
 * Protobuf-lite message with two nested policy fields, served through dynamicMethod. The fields
 * start null, and the two getters substitute each type's default instance, so callers of the
 * getters never receive null. The default instance is registered in the static block, and the
 * parser is built once on the first request.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class RetryConfigMessage extends GeneratedMessageLite {

  public RetryPolicy retryPolicy_;

  public TimeoutPolicy timeoutPolicy_;

  public static final RetryConfigMessage defaultInstance;

  static {
    defaultInstance = new RetryConfigMessage();
    GeneratedMessageLite.registerDefaultInstance(RetryConfigMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RetryConfigMessage();
      case NEW_BUILDER:
        return new RetryConfigBuilder(defaultInstance);
      case BUILD_MESSAGE_INFO:
        // Only the two field names are listed, with no nested class entries.
        Object[] objects =
            new Object[] {
              "retryPolicy_", "timeoutPolicy_",
            };
        return new RawMessageInfo(defaultInstance, "", objects);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        // Double-checked locking on the class object: the recheck under the lock means concurrent
        // first calls share a single cached parser.
        GeneratedMessageLite.DefaultInstanceBasedParser parser = parserCache;
        if (parser == null) {
          synchronized (RetryConfigMessage.class) {
            parser = parserCache;
            if (parser == null) {
              parserCache = parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Constant 1, so the message always counts as initialized and the setter case returns
        // null.
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        // Intentionally left blank; fallthrough to throw UnsupportedOperationException for
        // unknown enum values.
        break;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the shared default rather than null when the field was never set, so callers can chain
   * reads without a null check.
   */
  public final RetryPolicy getRetryPolicy() {
    return retryPolicy_ == null ? RetryPolicy.defaultInstance : retryPolicy_;
  }

  /**
   * Same null-to-default rule as getRetryPolicy, using TimeoutPolicy.defaultInstance.
   */
  public final TimeoutPolicy getTimeoutPolicy() {
    return timeoutPolicy_ == null ? TimeoutPolicy.defaultInstance : timeoutPolicy_;
  }

  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parserCache;
}
