/*
 * Supplies a shared function that returns an empty list for any Context, matching
 * DataStoreDelegate's migrationsProvider type.
 */
package app.storage

import android.content.Context
import kotlin.jvm.internal.Lambda

class ContextNoOp : Lambda<List<Any>>(1), (Context) -> List<Any> {

    companion object {

        @JvmField
        val instance: (Context) -> List<Any> = ContextNoOp()
    }

    override fun invoke(p1: Context): List<Any> = emptyList()
}
