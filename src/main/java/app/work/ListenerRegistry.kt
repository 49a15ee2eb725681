package app.work

import androidx.work.impl.ExecutionListener

/**
 * WorkManager execution listeners, told under [lock] when a work item has run (DispatchTask kind
 * 6).
 */
class ListenerRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = ArrayList<ExecutionListener>()
}
