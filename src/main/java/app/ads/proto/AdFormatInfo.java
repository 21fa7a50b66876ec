package app.ads.proto;

public final class AdFormatInfo extends S3.E_2 {

    public static final AdFormatInfo defaultInstance = new AdFormatInfo();

    public static volatile S3.C_2 parser;
    public int adFormat_;
    static {
        S3.E_2.z(
                AdFormatInfo.class, defaultInstance);
    }

    // Answers the protobuf runtime's requests for instances, builder, schema and parser.
    @Override
    public final Object m(S3.D_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AdFormatInfo();
            }
            case NEW_BUILDER: {
                return new AdFormatInfoBuilder(AdFormatInfo.defaultInstance);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "adFormat_",
                        };
                return new S3.k0_2(
                        AdFormatInfo.defaultInstance,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return AdFormatInfo.defaultInstance;
            }
            case GET_PARSER: {
                S3.C_2 parser = AdFormatInfo.parser;
                if (parser == null) {
                    synchronized (AdFormatInfo.class) {
                        parser = AdFormatInfo.parser;
                        if (parser == null) {
                            parser =
                                    new S3.C_2();
                            AdFormatInfo.parser = parser;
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
