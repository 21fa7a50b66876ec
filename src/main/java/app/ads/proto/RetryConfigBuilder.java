/*
 * Builder that RetryConfigMessage returns for NEW_BUILDER; it only forwards the instance.
 */
package app.ads.proto;

import protobuf.GeneratedMessageLite;

public final class RetryConfigBuilder extends GeneratedMessageLite.Builder {
  public RetryConfigBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
