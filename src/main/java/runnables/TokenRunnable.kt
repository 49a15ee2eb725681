package runnables

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Fetches the Firebase token on the messaging executor (SubscriptionWorker, kind 22) and completes
 * [source] with it, or with the error the fetch ended in.
 */
class TokenRunnable(
    val kind: Int,
    val messaging: FirebaseMessaging,
    val source: TaskCompletionSource<String>
) : Runnable {
    override fun run() {
        try {
            source.setResult(Tasks.await(messaging.token))
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
