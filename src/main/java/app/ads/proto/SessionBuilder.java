/*
 * Builder that SessionMessage returns for NEW_BUILDER, passing the instance to the superclass.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class SessionBuilder extends GeneratedMessageLite.Builder {
  public SessionBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
