package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.concurrent.direct.DirectExecutor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * What AppUtils.startFuture hands to CallbackToFutureAdapter.getFuture: runs [block] (a suspend
 * CoroutineScope block) as a coroutine in [context], started as [start], and completes the future
 * with its result; a cancelled coroutine cancels the future and a throwing one fails it. Cancelling
 * the future cancels the context's job. The launched job is the future's tag.
 */
class CoroutineFuture(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: Function2<*, *, *>
) : CallbackToFutureAdapter.Resolver<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val job = context[Job]
        completer.addCancellationListener({ job?.cancel() }, DirectExecutor.INSTANCE)
        return CoroutineScope(context).launch(start = start) {
            try {
                completer.set((block as suspend CoroutineScope.() -> Any?).invoke(this))
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
    }
}
