package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' package-private ThreadState as the merged fold steps (SwitchComparatorFunction,
 * the update-state step) hand it back: the context whose thread-context elements are being updated.
 */
class ThreadState(@JvmField val context: CoroutineContext)
