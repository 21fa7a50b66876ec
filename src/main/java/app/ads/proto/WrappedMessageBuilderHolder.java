/*
 * Immutable wrapper holding one WrappedMessageBuilder, set at construction.
 */
package app.ads.proto;

public final class WrappedMessageBuilderHolder {
    public final WrappedMessageBuilder proto;

    public WrappedMessageBuilderHolder(WrappedMessageBuilder proto) {
        this.proto = proto;
    }
}
