/*
 * Receives one adapter's initialization outcome and reports it. S3 turns an incoming transaction
 * into a call to l on success, or to E with the parcel's message on failure. Each path reports
 * elapsed time and status to the listener's members, updates result, hands result.q() to
 * listener.p and completes callbackFuture with TRUE or FALSE.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.SystemClock;

import runtime.ServiceRegistry;

/**
 * Binder callback for one adapter's initialization. Both outcomes run under lock and finish by
 * completing callbackFuture.
 */
public final class AdapterInitializationCallback extends O4_2 implements V8 {
    /**
     * E and l both synchronize on this object, so the two outcomes never interleave with each
     * other or with other code holding it.
     */
    public final Object lock;
    public final String adapterName;
    public final long startTime;
    public final Yr result;
    public final Tc callbackFuture;
    public final ml listener;

    /**
     * startTime must come from SystemClock.elapsedRealtime, since both outcomes subtract it from
     * that clock.
     */
    public AdapterInitializationCallback(long startTime, Tc callbackFuture, ml listener, Yr result, Object lock, String adapterName) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTime = startTime;
        this.result = result;
        this.callbackFuture = callbackFuture;
        this.listener = listener;
    }

    @Override
    public final void E(String error) {
        synchronized (this.lock) {
            ServiceRegistry.instance.clock.getClass();
            // Milliseconds since startTime, narrowed to int. Example: start 1000 and now 1250
            // gives 250.
            listener.d((int) (SystemClock.elapsedRealtime() - this.startTime), adapterName, error, false);
            this.listener.l.a(this.adapterName, "error");
            this.listener.o.d(this.adapterName, "error");
            ds tracker = this.listener.p;
            // The error and the false flag are set before result.q() is read, so the tracker sees
            // the failed state.
            result.c(error);
            result.e0(false);
            tracker.b(result.q());
            this.callbackFuture.b(Boolean.FALSE);
        }
    }

    // Transaction 2 reports success, 3 reports a failure with its message.
    @Override
    public final boolean S3(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            l();
        } else {
            if (code != 3) {
                // Unknown codes return false and leave reply untouched.
                return false;
            }
            String message = data.readString();
            P4_2.b(data);
            E(message);
        }
        // Both handled codes write a no-exception header before returning true.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void l() {
        synchronized (this.lock) {
            ServiceRegistry.instance.clock.getClass();
            // Success passes an empty error and true, then completes callbackFuture with TRUE.
            listener.d((int) (SystemClock.elapsedRealtime() - this.startTime), adapterName, "", true);
            this.listener.l.c(this.adapterName);
            this.listener.o.G(this.adapterName);
            ds tracker = this.listener.p;
            result.e0(true);
            tracker.b(result.q());
            this.callbackFuture.b(Boolean.TRUE);
        }
    }
}
