/*
 * Immutable wrapper holding one SessionBuilder, set once by the constructor.
 */
package app.ads.proto;

public final class SessionBuilderHolder {
    public final SessionBuilder proto;

    public SessionBuilderHolder(SessionBuilder proto) {
        this.proto = proto;
    }
}
