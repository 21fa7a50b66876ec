/*
 * Builder that OptionsMessage.dynamicMethod returns for NEW_BUILDER, forwarding the instance to
 * the base class.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class OptionsBuilder extends GeneratedMessageLite.Builder {
  public OptionsBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
