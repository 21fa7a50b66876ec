/*
 * Builder subclass with no state of its own, forwarding the instance to its superclass.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class ChildBuilderD extends GeneratedMessageLite.Builder {
  public ChildBuilderD(GeneratedMessageLite instance) {
    super(instance);
  }
}
