/*
 * Adds nothing to GeneratedMessageLite.Builder; the constructor forwards the given message
 * instance.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class ChildBuilderB extends GeneratedMessageLite.Builder {
  public ChildBuilderB(GeneratedMessageLite instance) {
    super(instance);
  }
}
