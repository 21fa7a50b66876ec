/*
 * Supplies zero-argument factories that create a new D_2 on every invoke, whatever the type.
 */
package app.gameplay

import androidx.lifecycle.D_2
import kotlin.jvm.internal.Lambda

class GamePlayViewModelFactory(
    arity: Int,
    val type: Int,
) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> D_2()
            1 -> D_2()
            2 -> D_2()
            3 -> D_2()
            else -> D_2()
        }
    }


    /**
     * Five shared instances, built with arity 0, cover types 0 to 4.
     */
    companion object {
        @JvmField
        val INSTANCE_0 = GamePlayViewModelFactory(0, 0)

        @JvmField
        val INSTANCE_1 = GamePlayViewModelFactory(0, 1)

        @JvmField
        val INSTANCE_2 = GamePlayViewModelFactory(0, 2)

        @JvmField
        val INSTANCE_3 = GamePlayViewModelFactory(0, 3)

        @JvmField
        val INSTANCE_4 = GamePlayViewModelFactory(0, 4)
    }
}
