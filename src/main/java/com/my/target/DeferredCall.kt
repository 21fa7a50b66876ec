/*
 * Wraps a postponed static call as a Runnable. A constructor stores a kind code and four untyped
 * argument slots. run later casts the slots back and passes them to the call that the code
 * selects. Kinds 0 to 13 each go to one fixed call. Every other kind takes the transport path: it
 * looks up a backend for an event, encodes the payload, dispatches a task and reports the outcome
 * to a callback. Each constructor fills the slots in a different order, so a caller must put each
 * argument where run reads it for that kind.
 */
package com.my.target

import android.content.Context
import android.widget.ImageView
import backend.Backend
import com.my.tracker.obfuscated.a1_2
import com.my.tracker.obfuscated.c0_2
import com.my.tracker.obfuscated.p_2
import com.my.tracker.obfuscated.t_2
import com.my.tracker.obfuscated.w0_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.my.tracker.recsys.OfferRequest
import com.yandex.mobile.ads.impl.ch
import com.yandex.mobile.ads.impl.fx
import com.yandex.mobile.ads.impl.hm0
import com.yandex.mobile.ads.impl.ih1
import com.yandex.mobile.ads.impl.jc0
import com.yandex.mobile.ads.impl.lo
import com.yandex.mobile.ads.impl.vv0
import com.yandex.mobile.ads.impl.xt0
import dispatcher.Dispatcher
import encoder.Encoder
import imageload.Info
import kotlin.jvm.internal.B_2
import listener.Listener
import schedulecallback.Callback
import scheduler.Scheduler
import task.Task
import transportevent.Event
import transportevent.Payload

/**
 * Runnable that performs one of several deferred calls; [b] selects the call and
 * [c], [d], [e] and [f] hold its arguments.
 */
class DeferredCall : Runnable {
    /**
     * Kind code read by run. Any value outside 0 to 13, negatives included, falls through to the
     * transport branch.
     */
    @JvmField val b: Int
    /**
     * Most branches read a Context from this slot. Kinds 6 to 10, kind 12 and the transport branch
     * read other types from it, so its meaning depends on b.
     */
    @JvmField val e: Any?
    @JvmField val c: Any?
    @JvmField val f: Any?
    @JvmField val d: Any?

    constructor(context: Context?, first: Any?, second: Any?, third: Any?, kind: Int) {
        // Here the leading Context goes into e and the next three arguments go into c, f and d.
        // The last constructor instead puts its first argument in c and its fourth in e.
        b = kind
        e = context
        c = first
        f = second
        d = third
    }

    /**
     * The kind is fixed at 11, and each argument goes into the slot that branch 11 reads: target
     * in c, context in e, item in f and extra in d.
     */
    constructor(target: ih1?, context: Context?, item: ch?, extra: lo?) {
        b = 11
        c = target
        e = context
        f = item
        d = extra
    }

    /**
     * Arguments fill c, f, d and e in that order. If the first argument's static type is Context,
     * Kotlin picks the first constructor instead, which moves that argument into e.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        b = kind
        c = first
        f = second
        d = third
        e = fourth
    }

    /**
     * Casts to generic types such as Map<String, String> are unchecked. A wrong element type is
     * not caught here; it fails later, when the callee reads an element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts its slots back to the types its callee takes. A slot holding any other
        // type throws ClassCastException out of run.
        when (b) {
            0 -> {
                val map = d as Map<String, String>
                val context = e as Context
                ca.c(c as ca, f as aa, map, context)
            }
            1 -> {
                val map = d as Map<String, String>
                val context = e as Context
                ca.a(c as ca, f as List<aa>, map, context)
            }
            2 -> {
                val listener = d as Listener
                val context = e as Context
                n2_2.b(c as n2_2, f as String, listener, context)
            }
            3 -> {
                val listener = d as Listener
                val context = e as Context
                pa.b(c as pa, f as String, listener, context)
            }
            4 -> {
                val first = f as p_2
                val second = d as w0_2
                c0_2.b(e as Context, c as a1_2, first, second)
            }
            5 -> {
                val name = f as String
                t_2.c(c as ArrayList<*>, name, d as t_2.b_2, e as Context)
            }
            6 -> {
                val request = d as PersonalizeRequest
                val text = e as String
                PersonalizeApiClient.a(
                    c as PersonalizeApiClient,
                    f as PersonalizeApiClient.OnCompleteListener,
                    request,
                    text
                )
            }
            7 -> {
                val request = d as PersonalizeRequest
                val response = e as PersonalizeResponse
                PersonalizeApiClient.c(
                    c as PersonalizeApiClient,
                    f as PersonalizeApiClient.OnCompleteListener,
                    request,
                    response
                )
            }
            8 -> {
                val items = d as List<*>
                val text = e as String
                OfferRequest.b(c as OfferRequest.OnCompleteListener, f as OfferRequest, items, text)
            }
            9 -> {
                val url = d as String
                val info = e as Info
                fx.b(c as B_2, f as fx, url, info)
            }
            10 -> {
                val url = d as String
                val imageView = e as ImageView
                fx.d(c as B_2, f as fx, url, imageView)
            }
            11 -> {
                val item = f as ch
                val extra = d as lo
                ih1.b(c as ih1, e as Context, item, extra)
            }
            12 -> {
                val item = d as jc0
                val owner = e as vv0.a
                vv0.a.a_2.b(c as vv0, f as vv0.a.a_2, item, owner)
            }
            13 -> {
                val item = f as xt0.a
                val owner = d as xt0
                xt0.b(e as Context, c as hm0, item, owner)
            }
            else -> {
                // These casts run before the try, so a wrong slot type escapes run and never
                // reaches the callback.
                val event = f as Event
                val callback = d as Callback
                val payload = e as Payload
                val scheduler = c as Scheduler
                val logger = Scheduler.logger
                try {
                    // The backend is found by the event's backend name. An unknown name is
                    // reported to the callback as an IllegalArgumentException instead of being
                    // thrown.
                    val backend: Backend? = scheduler.backends.find(event.backendName)
                    if (backend == null) {
                        val error = "Transport backend '" + event.backendName + "' is not registered"
                        logger.warning(error)
                        callback.onResult(IllegalArgumentException(error))
                    } else {
                        // The backend must also implement Encoder. The task carries the encoded
                        // payload, not the original one.
                        val decorated: Payload = (backend as Encoder).encode(payload)
                        (scheduler.executor as Dispatcher).dispatch(Task(4, scheduler, event, decorated))
                        // A null result is reported only after dispatch has returned without an
                        // exception.
                        callback.onResult(null)
                    }
                } catch (e: Exception) {
                    // An exception from lookup, encoding or dispatch is logged and passed to the
                    // callback instead of propagating.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onResult(e)
                }
            }
        }
    }
}
