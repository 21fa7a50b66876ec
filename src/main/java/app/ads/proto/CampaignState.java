/*
 * Protobuf-lite message with two repeated CampaignInfo fields, loaded and shown campaigns, served
 * to the runtime through dynamicMethod. CampaignStateBuilder is created from the registered
 * default instance. Parsing goes through one lazily created shared parser.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;
import protobuf.Internal;
import protobuf.ProtobufArrayList;
import protobuf.RawMessageInfo;

public final class CampaignState extends GeneratedMessageLite {

    public static final CampaignState defaultInstance = new CampaignState();
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser parser;
    /**
     * Both lists start as the shared empty list, so neither a fresh instance nor the default
     * instance holds null here.
     */
    public Internal.ProtobufList loadedCampaigns_;
    public Internal.ProtobufList shownCampaigns_;
    static {
        GeneratedMessageLite.registerDefaultInstance(
                CampaignState.class, defaultInstance);
    }

    {
        // Runs for every constructor, including the NEW_MUTABLE_INSTANCE path, before any field is
        // filled.
        loadedCampaigns_ = ProtobufArrayList.EMPTY_LIST;
        shownCampaigns_ = ProtobufArrayList.EMPTY_LIST;
    }

    // Answers the protobuf runtime's requests for instances, builder, schema and parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CampaignState();
            }
            case NEW_BUILDER: {
                return new CampaignStateBuilder(CampaignState.defaultInstance);
            }
            case BUILD_MESSAGE_INFO: {
                // Each repeated field name is followed by its element class, which tells the
                // runtime that both lists hold CampaignInfo messages. These pairs must stay in
                // step with the fields.
                Object[] objects =
                        new Object[]{
                                "loadedCampaigns_",
                                CampaignInfo.class,
                                "shownCampaigns_",
                                CampaignInfo.class,
                        };
                return new RawMessageInfo(
                        CampaignState.defaultInstance,
                        "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return CampaignState.defaultInstance;
            }
            case GET_PARSER: {
                // Same double-checked locking as the other messages: the class lock ensures only
                // one parser is created, even when threads race.
                GeneratedMessageLite.DefaultInstanceBasedParser parser = CampaignState.parser;
                if (parser == null) {
                    synchronized (CampaignState.class) {
                        parser = CampaignState.parser;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser();
                            CampaignState.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Byte 1 tells the runtime the message is initialized; the set request is ignored.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
}
