/*
 * Protobuf-lite message carrying two booleans, limit ad tracking and tracking availability. It
 * uses the same dynamicMethod protocol as the other messages: a registered default instance,
 * IdfaInfoBuilder, a field-name schema and a lazily shared parser.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.RawMessageInfo;

public final class IdfaInfo extends GeneratedMessageLite {

    /**
     * Must come before the static block, which registers it.
     */
    public static final IdfaInfo defaultInstance = new IdfaInfo();

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
    public boolean limitAdTracking_;
    /**
     * Unlike the other field, this one has no trailing underscore. The schema below names it
     * exactly as written, so both must change together.
     */
    public boolean trackingAvailable;
    static {
        GeneratedMessageLite.registerDefaultInstance(
                IdfaInfo.class, defaultInstance);
    }

    // Answers the protobuf runtime's requests for instances, builder, schema and parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IdfaInfo();
            }
            case NEW_BUILDER: {
                return new IdfaInfoBuilder(IdfaInfo.defaultInstance);
            }
            case BUILD_MESSAGE_INFO: {
                // The runtime resolves each string to the field of that name.
                Object[] objects =
                        new Object[]{
                                "limitAdTracking_",
                                "trackingAvailable",
                        };
                return new RawMessageInfo(
                        IdfaInfo.defaultInstance,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return IdfaInfo.defaultInstance;
            }
            case GET_PARSER: {
                // Reads the volatile once; the synchronized re-check ensures a single parser even
                // if two threads both saw null.
                GeneratedMessageLite.DefaultInstanceBasedParser parser = IdfaInfo.parser;
                if (parser == null) {
                    synchronized (IdfaInfo.class) {
                        parser = IdfaInfo.parser;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser();
                            IdfaInfo.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Reports initialized as byte 1 and ignores the set request.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
}
