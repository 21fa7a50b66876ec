/*
 * Looks up one of four Executor instances in the container, using the qualifier class that the
 * integer kind selects, and passes it through G_2.m before returning it. The companion holds one
 * shared provider for each of kinds 0 to 3.
 */
package app.di

import Q7.G_2
import T6.j_2
import X2.b_2
import X2.c_2
import Y2.d_2
import Y2.o_2
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : d_2<Any> {
    override fun c(container: j_2): Any =
        when (kind) {
            0 -> G_2.m(container.f(o_2(X2.a::class.java, Executor::class.java)) as Executor)
            1 -> G_2.m(container.f(o_2(c_2::class.java, Executor::class.java)) as Executor)
            2 -> G_2.m(container.f(o_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> G_2.m(container.f(o_2(X2.d_2::class.java, Executor::class.java)) as Executor)
        }

    companion object {
        @JvmField
        val ioExecutor = ExecutorProvider(0)

        @JvmField
        val uiExecutor = ExecutorProvider(1)

        @JvmField
        val backgroundExecutor = ExecutorProvider(2)

        @JvmField
        val defaultExecutor = ExecutorProvider(3)
    }
}
