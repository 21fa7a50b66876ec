package app.ads.proto;

public final class CampaignState extends S3.E_2 {

    public static final CampaignState defaultInstance = new CampaignState();
    public static volatile S3.C_2 parser;
    public S3.K_2 loadedCampaigns_;
    public S3.K_2 shownCampaigns_;
    static {
        S3.E_2.z(
                CampaignState.class, defaultInstance);
    }

    {
        loadedCampaigns_ = S3.j0_2.e;
        shownCampaigns_ = S3.j0_2.e;
    }

    // Answers the protobuf runtime's requests for instances, builder, schema and parser.
    @Override
    public final Object m(S3.D_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CampaignState();
            }
            case NEW_BUILDER: {
                return new CampaignStateBuilder(CampaignState.defaultInstance);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects =
                        new Object[]{
                                "loadedCampaigns_",
                                CampaignInfo.class,
                                "shownCampaigns_",
                                CampaignInfo.class,
                        };
                return new S3.k0_2(
                        CampaignState.defaultInstance,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return CampaignState.defaultInstance;
            }
            case GET_PARSER: {
                S3.C_2 parser = CampaignState.parser;
                if (parser == null) {
                    synchronized (CampaignState.class) {
                        parser = CampaignState.parser;
                        if (parser == null) {
                            parser =
                                    new S3.C_2();
                            CampaignState.parser = parser;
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
