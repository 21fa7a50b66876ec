/*
 * Builder that SharedDataMessage returns for NEW_BUILDER, forwarding the instance upward.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class SharedDataBuilder extends GeneratedMessageLite.Builder {
  public SharedDataBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
