/*
 * Builds a new ComponentBundle on each i() call. It combines two static Qc values, a fresh Tl
 * whose g field holds a w5_2 made from the supplied context and the registry's looper, a ZC
 * derived from b, and the constant 15.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

import holders.ComponentBundle;

import runtime.ServiceRegistry;

public final class Il implements dD {
    public final hD a;
    public final hD b;

    public Il(Ml contextSupplier, Bf keyProvider) {
        this.a = contextSupplier;
        this.b = keyProvider;
    }

    @Override
    public final ComponentBundle i() {
        Qc primary = Rc.b;
        wA.q(primary);
        Qc secondary = Rc.a;
        wA.q(secondary);
        // Field a must be an Ml, since it is cast back to Ml here to reach the context.
        Context context = (Context) ((Ml) this.a).a.i();
        Tl tl = new Rl(0);
        Looper looper = ServiceRegistry.instance.looperProvider.getLooper();
        tl.g = new w5_2(context, looper, tl, tl);
        ZC zc = cD.a(wA.b(this.b));
        return new ComponentBundle(primary, secondary, tl, zc, 15);
    }
}
