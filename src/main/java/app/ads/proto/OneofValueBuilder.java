/*
 * Builder that OneofValueMessage returns for NEW_BUILDER; it only forwards the instance upward.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class OneofValueBuilder extends GeneratedMessageLite.Builder {
  public OneofValueBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
