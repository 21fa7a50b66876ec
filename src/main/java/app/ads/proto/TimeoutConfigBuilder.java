/*
 * Builder for TimeoutConfig that forwards the given instance to the lite Builder base.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class TimeoutConfigBuilder extends GeneratedMessageLite.Builder {
  public TimeoutConfigBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
