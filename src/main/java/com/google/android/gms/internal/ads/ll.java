package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.SystemClock;

import runtime.ServiceRegistry;

/**
 * Binder callback for one adapter's initialization. Both outcomes run under lock b and finish by
 * completing future f.
 */
public final class ll extends O4_2 implements V8 {
    public final Object b;
    public final String c;
    public final long d;
    public final Yr e;
    public final Tc f;
    public final ml g;

    public ll(long startTime, Tc callbackFuture, ml listener, Yr result, Object lock, String adapterName) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.b = lock;
        this.c = adapterName;
        this.d = startTime;
        this.e = result;
        this.f = callbackFuture;
        this.g = listener;
    }

    @Override
    public final void E(String error) {
        synchronized (this.b) {
            ml listener = this.g;
            String adapterName = this.c;
            // Only dereferences clock. The time itself comes from SystemClock.
            ServiceRegistry.instance.clock.getClass();
            // Elapsed milliseconds since d, narrowed to int. Example: start 1000 and now 1250
            // gives 250.
            listener.d((int) (SystemClock.elapsedRealtime() - this.d), adapterName, error, false);
            this.g.l.a(this.c, "error");
            this.g.o.d(this.c, "error");
            ds tracker = this.g.p;
            Yr result = this.e;
            result.c(error);
            result.e0(false);
            tracker.b(result.q());
            // Completed last, so listeners and tracker are updated before waiters see FALSE.
            this.f.b(Boolean.FALSE);
        }
    }

    // Transaction 2 reports success, 3 reports a failure with its message.
    @Override
    public final boolean S3(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            l();
        } else {
            // Unknown codes return false and write nothing to reply.
            if (code != 3) {
                return false;
            }
            String message = data.readString();
            P4_2.b(data);
            E(message);
        }
        // Written after handling, so the caller's readException sees success.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void l() {
        synchronized (this.b) {
            ml listener = this.g;
            String adapterName = this.c;
            ServiceRegistry.instance.clock.getClass();
            // Success passes an empty error string and true, then completes f with TRUE.
            listener.d((int) (SystemClock.elapsedRealtime() - this.d), adapterName, "", true);
            this.g.l.c(this.c);
            this.g.o.G(this.c);
            ds tracker = this.g.p;
            Yr result = this.e;
            result.e0(true);
            tracker.b(result.q());
            this.f.b(Boolean.TRUE);
        }
    }
}
