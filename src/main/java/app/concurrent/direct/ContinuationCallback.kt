/*
 * Resumes a cancellable coroutine continuation from either a Retrofit Call callback or a Play
 * services Task completion, so one object can be registered with both kinds of async API. Each
 * path resumes the continuation with a success value or a failure.
 */
package app.concurrent.direct

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation as Continuation
import retrofit2.HttpException

class ContinuationCallback(val continuation: Continuation<Any?>) : OnCompleteListener<Any?>, Callback<Any?> {
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A non-2xx response becomes an HttpException that carries the response. A successful body
        // may still be null.
        if (response.raw().isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(
                Result.failure(HttpException(response))
            )
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked first, so a task with an exception resumes as a failure even
        // before cancellation is considered.
        val e = task.exception
        if (e == null) {
            // A cancelled task cancels the continuation
            if (task.isCanceled) {
                // The continuation is cancelled with no cause.
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
