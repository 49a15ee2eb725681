/*
 * Supplies an Executor for a component container. c asks container.g for an Executor keyed by t_2
 * together with one of the C5 classes chosen by executorKind, and passes the result to z_2.j. The
 * companion holds presets for kinds 0 through 4.
 */
package app.support

import D5.f_2
import D5.t_2

import d3.R0_2

import java.util.concurrent.Executor

import ta.z_2

class ExecutorProvider : f_2 {
    override fun c(container: R0_2): Any {
        // Kinds 1, 2 and 3 select a_2, c_2 and b. Kind 0, kind 4 and any other value fall through
        // to d_2, so defaultExecutor and uiExecutor resolve the same key.
        return when (executorKind) {
            1 -> z_2.j(
                container.g(t_2(C5.a_2::class.java, Executor::class.java))
            )
            2 -> z_2.j(
                container.g(t_2(C5.c_2::class.java, Executor::class.java))
            )
            3 -> z_2.j(
                container.g(t_2(C5.b::class.java, Executor::class.java))
            )
            else -> z_2.j(
                container.g(t_2(C5.d_2::class.java, Executor::class.java))
            )
        }
    }
    @JvmField
    val executorKind: Int

    constructor(executorKind: Int) {
        this.executorKind = executorKind
    }

    companion object {
        @JvmField
        val defaultExecutor: ExecutorProvider = ExecutorProvider(0)

        @JvmField
        val blockingExecutor: ExecutorProvider = ExecutorProvider(1)

        @JvmField
        val lightweightExecutor: ExecutorProvider = ExecutorProvider(2)

        @JvmField
        val backgroundExecutor: ExecutorProvider = ExecutorProvider(3)

        @JvmField
        val uiExecutor: ExecutorProvider = ExecutorProvider(4)
    }
}
