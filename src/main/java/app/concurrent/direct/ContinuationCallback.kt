package app.concurrent.direct

import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import coroutine.Continuation
import result.ResultUtils
import retrofit2.HttpException

/**
 * Resumes one continuation from either a Task completion or an API callback.
 */
class ContinuationCallback(val continuation: Continuation<Any?>) : OnCompleteListener<Any?>, ApiCallback {
    override fun onFailure(call: ApiCall, t: Throwable) {
        continuation.resumeWith(ResultUtils.createFailure(t))
    }

    override fun onResponse(call: ApiCall, response: ApiResponse) {
        // An unsuccessful response resumes with an HttpException instead of the body.
        if (response.raw.isSuccessful()) {
            continuation.resumeWith(response.body)
        } else {
            continuation.resumeWith(
                ResultUtils.createFailure(HttpException(response))
            )
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val e = task.exception
        // The exception is checked first, so a failed task never reaches task.result.
        if (e == null) {
            // A cancelled task cancels the continuation
            if (task.l()) {
                continuation.cancel(null)
            } else {
                continuation.resumeWith(task.result)
            }
        } else {
            continuation.resumeWith(ResultUtils.createFailure(e))
        }
    }
}
