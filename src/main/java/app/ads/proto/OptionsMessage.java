/*
 * Protobuf-lite message with a single repeated field of OptionEntry items, answering library
 * requests through dynamicMethod. The static block builds and registers the default instance
 * before builders or parsers can use it. GET_PARSER lazily creates one parser that all later
 * callers share.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.Internal;
import protobuf.ProtobufArrayList;
import protobuf.RawMessageInfo;

public final class OptionsMessage extends GeneratedMessageLite {
  /**
   * Every new instance starts with the same shared empty list object, so the list must be replaced
   * rather than written into, or all instances would change.
   */
  public Internal.ProtobufList options_ = ProtobufArrayList.EMPTY_LIST;

  public static final OptionsMessage defaultInstance;

  static {
    defaultInstance = new OptionsMessage();
    GeneratedMessageLite.registerDefaultInstance(OptionsMessage.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new OptionsMessage();
      case NEW_BUILDER:
        return new OptionsBuilder(defaultInstance);
      case BUILD_MESSAGE_INFO:
        // The field name is followed by OptionEntry.class, the element type of the repeated field.
        Object[] objects =
            new Object[] {
              "options_", OptionEntry.class,
            };
        return new RawMessageInfo(defaultInstance, "", objects);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        // Volatile read outside the lock and a second check inside it, so threads that race on the
        // first call still end up with one parser.
        GeneratedMessageLite.DefaultInstanceBasedParser parser = parserCache;
        if (parser == null) {
          synchronized (OptionsMessage.class) {
            parser = parserCache;
            if (parser == null) {
              parserCache = parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always 1, meaning initialized, so the SET case below ignores its argument and returns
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

  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parserCache;
}
