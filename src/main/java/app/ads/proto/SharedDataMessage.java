/*
 * Protobuf-lite message that pairs a SessionMessage with a OneofValueMessage payload and answers
 * library calls through dynamicMethod. Its default instance is built and registered in the static
 * block. A single parser is created lazily on the first GET_PARSER request and then reused.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class SharedDataMessage extends GeneratedMessageLite {

  /**
   * Both fields start null, and no getter here replaces null with a default instance, so direct
   * reads can see null.
   */
  public SessionMessage sharedData_;
  public OneofValueMessage payload_;

  public static final SharedDataMessage defaultInstance;

  static {
    defaultInstance = new SharedDataMessage();
    GeneratedMessageLite.registerDefaultInstance(SharedDataMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SharedDataMessage();
      case NEW_BUILDER:
        return new SharedDataBuilder(defaultInstance);
      case BUILD_MESSAGE_INFO:
        // Lists the two field names in declaration order.
        Object[] objects =
            new Object[] {
              "sharedData_", "payload_",
            };
        return new RawMessageInfo(defaultInstance, "", objects);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        // Double-checked locking: the recheck inside the synchronized block stops two threads that
        // both saw null from each installing a parser.
        GeneratedMessageLite.DefaultInstanceBasedParser parser = parserCache;
        if (parser == null) {
          synchronized (SharedDataMessage.class) {
            parser = parserCache;
            if (parser == null) {
              parserCache = parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Reports initialized unconditionally, which is why the SET case just returns null.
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

  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parserCache;
}
