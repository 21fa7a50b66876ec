/*
 * Protobuf-lite message holding one value drawn from ten candidate message types, with the library
 * reaching it through dynamicMethod. The static block builds and registers the shared default
 * instance first. newBuilder, the builder case and the default-instance case all return or wrap
 * that object, so it must exist before any of them run. The parser is created lazily on the first
 * GET_PARSER request and cached in a volatile static field.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class OneofValueMessage extends GeneratedMessageLite {

  /**
   * Starts null and is the value slot that the message-info array names first.
   */
  public GeneratedMessageLite value_;
  /**
   * Oneof case selector paired with value_; it starts at 0, which means no member is set on a
   * fresh instance.
   */
  public int valueCase_ = 0;

  public static final OneofValueMessage defaultInstance;

  static {
    defaultInstance = new OneofValueMessage();
    GeneratedMessageLite.registerDefaultInstance(OneofValueMessage.class, defaultInstance);
  }

  /**
   * The cast holds because createBuilder goes through the NEW_BUILDER case, and that case returns
   * an OneofValueBuilder.
   */
  public static OneofValueBuilder newBuilder() {
    return (OneofValueBuilder) defaultInstance.createBuilder();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new OneofValueMessage();
      case NEW_BUILDER:
        return new OneofValueBuilder(defaultInstance);
      case BUILD_MESSAGE_INFO:
        // The two field names come before the ten classes that value_ may hold; the entries are
        // read in order, so reordering them changes which field each one describes.
        Object[] objects =
            new Object[] {
              "value_",
              "valueCase_",
              FirstValueMessage.class,
              SecondValueMessage.class,
              ThirdValueMessage.class,
              FourthValueMessage.class,
              FifthValueMessage.class,
              SixthValueMessage.class,
              SeventhValueMessage.class,
              EighthValueMessage.class,
              NinthValueMessage.class,
              TenthValueMessage.class,
            };
        return new RawMessageInfo(defaultInstance, "", objects);
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        // Double-checked locking: the volatile read skips the lock once the cache is set, and the
        // second check inside the lock keeps two racing first callers from creating separate
        // parsers.
        GeneratedMessageLite.DefaultInstanceBasedParser parser = parserCache;
        if (parser == null) {
          synchronized (OneofValueMessage.class) {
            parser = parserCache;
            if (parser == null) {
              parserCache = parser = new GeneratedMessageLite.DefaultInstanceBasedParser();
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports the message as initialized, so SET_MEMOIZED_IS_INITIALIZED has nothing to
        // record and returns null.
        return Byte.valueOf((byte) 1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        // Intentionally left blank; fallthrough to throw UnsupportedOperationException for
        // unknown enum values.
        break;
    }
    // Reached for any MethodToInvoke constant without a case above, so a newly handled constant
    // needs its own case.
    throw new UnsupportedOperationException();
  }

  public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parserCache;
}
