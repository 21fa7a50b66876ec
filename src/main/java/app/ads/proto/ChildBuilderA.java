/*
 * Builder subclass that only passes its message instance to GeneratedMessageLite.Builder.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class ChildBuilderA extends GeneratedMessageLite.Builder {
  public ChildBuilderA(GeneratedMessageLite instance) {
    super(instance);
  }
}
