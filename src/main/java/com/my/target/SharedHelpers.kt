/*
 * Static helpers that manage an owner's subscriptions, rescale values, combine hashes, read a
 * binder from a parcel, index lists and concatenate strings. a adds subscriptions to the owner's
 * collection and b closes and clears them all.
 */
package com.my.target

import android.os.Parcel
import binder.BinderInterface
import binder.BinderStub
import holder.Holder
import java.nio.charset.Charset
import listutils.ListUtils
import source.Source
import subscriber.SubscriptionOwner
import subscription.Subscription

/** Small shared helpers for subscriptions, parcels, lists and string building. */
abstract class SharedHelpers {
    companion object {
        @JvmStatic
        fun a(obj: SubscriptionOwner, sub: Subscription?) {
            // Null and the shared EMPTY instance are skipped, so only real subscriptions are
            // added.
            sub?.takeIf {it !== Subscription.EMPTY}?.let {
                obj.subscriptions.add(it)
            }
        }

        @JvmStatic
        fun b(obj: SubscriptionOwner) {
            // Every stored subscription is closed before the collection is cleared, which leaves
            // the owner empty and ready for new ones.
            for (sub in obj.subscriptions) {
                sub.close()
            }
            obj.subscriptions.clear()
        }

        /**
         * Worked example: x=5, min1=0, range1=2, min2=10 gives 10 + 5·2 = 20.
         */
        @JvmStatic
        fun c(x: Float, min1: Float, range1: Float, min2: Float): Float =
            min2 + (x - min1) * range1

        /**
         * Worked example: offset 1, mul 31 and "a" (hash 97) give (1+97)·31 = 3038. Larger values
         * wrap on Int overflow.
         */
        @JvmStatic
        fun d(offset: Int, mul: Int, str: String): Int = (offset + str.hashCode()) * mul

        /**
         * The parcel is recycled after the binder is read, so the caller must not use it
         * afterwards.
         */
        @JvmStatic
        fun e(parcel: Parcel): BinderInterface =
            BinderStub.asInterface(parcel.readStrongBinder()).also { parcel.recycle() }

        /**
         * Indexes from the end: n=1 gives the last element and n=size the first. n=0 or n greater
         * than size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun f(n: Int, array: ArrayList<*>): Any? = array[array.size - n]

        @JvmStatic
        fun g(holder: Holder, holderName: String, lst: Source, srcName: String, list: List<*>): Any? =
            ListUtils.first(list)

        /**
         * A null element throws NullPointerException carrying exMsg. An out-of-range index still
         * throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun h(lst: Source, srcName: String, list: List<*>, index: Int, exMsg: String): Any =
            list[index] ?: throw NullPointerException(exMsg)

        @JvmStatic
        fun i(n: Int, str: String): String = StringBuilder(str).append(n).toString()

        @JvmStatic
        fun j(n: Long, str: String): String = StringBuilder(str).append(n).toString()

        @JvmStatic
        fun k(first: String, second: String): String = first + second

        @JvmStatic
        fun l(a: String, b: String, c: String): String = a + b + c

        @JvmStatic
        fun m(v1: String, v2: String, v3: String, v4: String, v5: String): String =
            StringBuilder(v1).append(v2).append(v3).append(v4).append(v5).toString()

        /**
         * The given builder itself is changed; the returned string is a copy of its contents at
         * that point.
         */
        @JvmStatic
        fun n(sb: StringBuilder, start: Int, str: String): String =
            sb.append(start).append(str).toString()

        @JvmStatic
        fun o(sb: StringBuilder, str: String, ch: Char): String =
            sb.append(str).append(ch).toString()

        @JvmStatic
        fun p(str: String): StringBuilder = StringBuilder().append(str)

        @JvmStatic
        fun q(s1: String, s2: String): StringBuilder = StringBuilder().append(s1).append(s2)

        /**
         * The offset is appended before fileName: "x", "f" and 7 give "x7f".
         */
        @JvmStatic
        fun r(str: String, fileName: String, fileOffset: Long): StringBuilder =
            StringBuilder(str).append(fileOffset).append(fileName)

        @JvmStatic
        fun s(v1: String, v2: String, v3: String, v4: String, v5: String): StringBuilder =
            StringBuilder(v1).append(v2).append(v3).append(v4).append(v5)

        /**
         * The throwable is appended through its toString, which gives its class name and message
         * but not its stack trace.
         */
        @JvmStatic
        fun t(str: String, e: Throwable) {
            ha.b(StringBuilder(str).append(e).toString())
        }

        /**
         * The bytes are decoded with the given charset before comparing, so the same bytes can
         * match under one charset and not under another.
         */
        @JvmStatic
        fun u(bytesContent: ByteArray, charset: Charset, str: String): Boolean {
            return String(bytesContent, charset) == str
        }

        @JvmStatic
        fun v(str: String, line: String): String = StringBuilder(str).append(line).toString()
    }
}
