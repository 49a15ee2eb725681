package listeners

import app.logging.Logger
import app.notification.MessageWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Takes the Firebase token fetched on demand (SubscriptionWorker, kind 12) and sends it as a newly
 * issued token, as MessageService.onNewToken does; a failed fetch is logged and left to the next
 * scheduled run.
 */
class CompleteListener(val kind: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            Logger.info("#MessageWrapper#", "getFirebaseTokenOnDemand", "onComplete")
            MessageWrapper.sendToken(task.result, true)
        } else {
            Logger.logError("getFirebaseTokenOnDemand", task.exception?.message)
        }
    }
}
