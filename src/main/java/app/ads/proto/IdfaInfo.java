package app.ads.proto;

public final class IdfaInfo extends S3.E_2 {

    public static final IdfaInfo defaultInstance = new IdfaInfo();

    public static volatile S3.C_2 parser;
    public boolean limitAdTracking_;
    public boolean trackingAvailable;
    static {
        S3.E_2.z(
                IdfaInfo.class, defaultInstance);
    }

    // Answers the protobuf runtime's requests for instances, builder, schema and parser.
    @Override
    public final Object m(S3.D_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new IdfaInfo();
            }
            case NEW_BUILDER: {
                return new IdfaInfoBuilder(IdfaInfo.defaultInstance);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "limitAdTracking_",
                                "trackingAvailable",
                        };
                return new S3.k0_2(
                        IdfaInfo.defaultInstance,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return IdfaInfo.defaultInstance;
            }
            case GET_PARSER: {
                S3.C_2 parser = IdfaInfo.parser;
                if (parser == null) {
                    synchronized (IdfaInfo.class) {
                        parser = IdfaInfo.parser;
                        if (parser == null) {
                            parser =
                                    new S3.C_2();
                            IdfaInfo.parser = parser;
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
