/*
 * Picks one action by the integer type and runs it against target. Type 0 works on a View's input,
 * types 1 to 3 pass target and force to static helpers, and any other value runs an entry-status
 * update on target. Fields are final, so the branch is fixed at construction. target is cast
 * inside run, so its class must fit the chosen branch or run throws ClassCastException.
 */
package com.google.android.material.internal;

import M.M0_2;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

import com.google.android.gms.internal.ads.QD;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.my.tracker.MyTracker;
import com.my.tracker.obfuscated.k0_2;
import com.yandex.mobile.ads.impl.ce;
import com.yandex.mobile.ads.impl.i12;

import java.io.IOException;

import s7.z_2;

import x3.d_2;
import y3.a;
import y3.c_2;
import S2.g_2;

/**
 * Runs one deferred action chosen by type on target. force is a flag that each action reads.
 */
public final class DeferredAction implements Runnable {
    public final int type;
    public final Object target;
    public final boolean force;

    public DeferredAction(int type, Object target, boolean force) {
        this.type = type;
        this.target = target;
        this.force = force;
    }
    @Override
    public final void run() {
        // The type value selects which deferred action runs on the target.
        switch (this.type) {
            // With force set and a non-null controller, run stops after controller.a.V0().
            // Otherwise it falls through to showSoftInput on the same view.
            case 0: {
                View view = (View) this.target;
                if (force) {
                    M0_2 controller = ViewCompat.getWindowInsetsController(view);
                    if (controller != null) {
                        controller.a.V0();
                        return;
                    }
                }
                InputMethodManager inputMethodManager = (InputMethodManager)z_2.p(view.getContext());
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
            break;
            // Types 1 to 3 only cast target and forward it with force, so a target of the wrong
            // class fails at the cast before the helper is called.
            case 1:
                k0_2.c((MyTracker.FlushListener)this.target, this.force);
                break;
            case 2:
                ce.a.e((ce.a)this.target, this.force);
                break;
            case 3:
                i12.c((ViewGroup)this.target, this.force);
                break;
            default:
                d_2 installations = (d_2)this.target;
                boolean forceRefresh = this.force;
                a storedEntry;
                // The stored entry is read under a monitor on the static d_2.m, which all
                // instances share, and also under the QD lock. The finally releases QD even if o()
                // throws, and skips the release when QD.b returned null.
                synchronized(d_2.m) {
                    g_2 app = installations.a_4;
                    app.a();
                    QD lock = QD.b(app.a_4);
                    try {
                        storedEntry = installations.c.o();
                    } finally {
                        if (lock != null) {
                            lock.p();
                        }
                    }
                }

                a updatedEntry;
                try {
                    c_2 storedStatus = storedEntry.b;
                    // REGISTER_ERROR and UNREGISTERED entries always go to j. Any other status
                    // reaches c only when forceRefresh is true or d.a accepts the entry; otherwise
                    // run ends with nothing changed.
                    if(storedStatus == c_2.REGISTER_ERROR || storedStatus == c_2.UNREGISTERED) {
                        updatedEntry = installations.j(storedEntry);
                    } else {
                        if(!forceRefresh && !installations.d.a(storedEntry)) {
                            return;
                        }
                        updatedEntry = installations.c(storedEntry);
                    }
                }
                catch(FirebaseInstallationsException e) {
                    installations.k(e);
                    return;
                }

                installations.g(updatedEntry);
                installations.n(storedEntry, updatedEntry);
                if(updatedEntry.b == c_2.REGISTERED) {
                    installations.m(updatedEntry.a_4);
                }

                c_2 updatedStatus = updatedEntry.b;
                // REGISTER_ERROR, NOT_GENERATED and ATTEMPT_MIGRATION each report a failure
                // through k; every other status goes to l.
                if(updatedStatus == c_2.REGISTER_ERROR) {
                    installations.k(new FirebaseInstallationsException());
                }
                else {
                    if(updatedStatus != c_2.NOT_GENERATED && updatedStatus != c_2.ATTEMPT_MIGRATION) {
                        installations.l(updatedEntry);
                        return;
                    }

                    installations.k(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
        }
    }

    /**
     * Arguments come in the order (target, type), the reverse of the other constructor. force is
     * fixed to false, so type 0 goes straight to showSoftInput.
     */
    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target;
        this.force = false;
    }

}
