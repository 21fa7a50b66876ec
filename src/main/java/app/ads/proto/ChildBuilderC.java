/*
 * Thin builder type whose construction just hands the instance to the base Builder.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class ChildBuilderC extends GeneratedMessageLite.Builder {
  public ChildBuilderC(GeneratedMessageLite instance) {
    super(instance);
  }
}
