/*
 * Plain builder whose only constructor passes the message instance to
 * GeneratedMessageLite.Builder.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class ChildBuilderE extends GeneratedMessageLite.Builder {
  public ChildBuilderE(GeneratedMessageLite instance) {
    super(instance);
  }
}
