/*
 * Protobuf-lite message holding a single int ad format field. The runtime reaches its default
 * instance, builder, schema and parser through dynamicMethod. The static block registers the
 * default instance when the class loads.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class AdFormatInfo extends GeneratedMessageLite {

    /**
     * Shared empty instance. It is declared above the static block, so it is already constructed
     * when it is registered.
     */
    public static final AdFormatInfo defaultInstance = new AdFormatInfo();

    /**
     * Created lazily in GET_PARSER; volatile so that a parser published by one thread is seen
     * fully by the others.
     */
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
    public int adFormat_;
    static {
        // Registration lets the runtime find this type's default instance from its class.
        GeneratedMessageLite.registerDefaultInstance(
                AdFormatInfo.class, defaultInstance);
    }

    // Answers the protobuf runtime's requests for instances, builder, schema and parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdFormatInfo();
            }
            case NEW_BUILDER: {
                return new AdFormatInfoBuilder(AdFormatInfo.defaultInstance);
            }
            case BUILD_MESSAGE_INFO: {
                // Names of the Java fields the runtime locates, so renaming adFormat_ means
                // updating this string too.
                Object[] objects =
                        new Object[]{
                                "adFormat_",
                        };
                return new RawMessageInfo(
                        AdFormatInfo.defaultInstance,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return AdFormatInfo.defaultInstance;
            }
            case GET_PARSER: {
                // Double-checked locking reads the volatile once and only re-checks and creates
                // under the class lock, so at most one parser is ever stored.
                GeneratedMessageLite.DefaultInstanceBasedParser parser = AdFormatInfo.parser;
                if (parser == null) {
                    synchronized (AdFormatInfo.class) {
                        parser = AdFormatInfo.parser;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser();
                            AdFormatInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Byte 1 reports the message as initialized; the set request below is ignored.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
}
