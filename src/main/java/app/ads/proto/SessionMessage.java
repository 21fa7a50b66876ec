/*
 * Protobuf-lite message carrying a session token as bytes and a nested Timestamps value, with the
 * library reaching it through dynamicMethod. A static block creates and registers the default
 * instance before any builder or parser is handed out. SharedDataMessage embeds this type as its
 * sharedData_ field. GET_PARSER creates its parser lazily and caches it in a volatile static
 * field.
 */
package app.ads.proto;

import protobuf.ByteString;
import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class SessionMessage extends GeneratedMessageLite {
  /**
   * Starts as ByteString.EMPTY, a zero-length token, rather than null.
   */
  public ByteString sessionToken_ = ByteString.EMPTY;

  /**
   * Has no initializer, so it is null on new instances, including the default one.
   */
  public Timestamps timestamps_;

  public static final SessionMessage defaultInstance;

  static {
    defaultInstance = new SessionMessage();
    GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new SessionMessage();
      case NEW_BUILDER:
        return new SessionBuilder(defaultInstance);
      case BUILD_MESSAGE_INFO:
        Object[] objects =
            new Object[] {
              "bitField0_",
              "sessionToken_",
              "timestamps_",
              "",
              "developerConsent_",
              "",
              "currentState_",
              "testData_",
              "appStartTime_",
              "sdkStartTime_",
              "limitedSessionToken_",
            };
        return new RawMessageInfo(defaultInstance, "", objects);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        // The volatile field is read once without locking; only when it is null does the thread
        // lock and check again, so at most one parser gets stored.
        GeneratedMessageLite.DefaultInstanceBasedParser parser = parserCache;
        if (parser == null) {
          synchronized (SessionMessage.class) {
            parser = parserCache;
            if (parser == null) {
              parserCache = parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always 1, so the message reads as initialized and SET_MEMOIZED_IS_INITIALIZED needs no
        // storage.
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        // Intentionally left blank; fallthrough to throw UnsupportedOperationException for
        // unknown enum values.
        break;
    }
    // Any constant without a case above lands here.
    throw new UnsupportedOperationException();
  }

  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parserCache;
}
