/*
 * Immutable wrapper holding one SharedDataBuilder, fixed at construction.
 */
package app.ads.proto;

public final class SharedDataBuilderHolder {
    public final SharedDataBuilder proto;

    public SharedDataBuilderHolder(SharedDataBuilder proto) {
        this.proto = proto;
    }
}
