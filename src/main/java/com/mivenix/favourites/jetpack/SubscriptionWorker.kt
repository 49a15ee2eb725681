/*
 * Runs as a WorkManager job that checks the stored push tokens and subscription state, then does
 * whichever one step is still pending. If the token state is incomplete, it either starts a fresh
 * Firebase token fetch (when no Firebase token is stored) or sends the stored token again. With a
 * valid token, it resends the token while push-server subscriptions remain, and otherwise pushes
 * the language setting and runs a per-sport action. Every path ends in completeWork, which queues
 * another run only when a step was left pending.
 */
package com.mivenix.favourites.jetpack

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.enums.Sport
import com.google.firebase.FirebaseApp as FirebaseAppHolder
import app.util.CommonUtils
import listeners.CompleteListener
import app.logging.Logger
import app.notification.AppPreferences
import app.notification.MessageWrapper
import app.notification.SubscriptionRepository
import runnables.TokenRunnable
import java.util.concurrent.Executors
import app.support.AppUtils
import app.core.ActionFunction

class SubscriptionWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // This stays false unless a token or subscription step is left unfinished, and
        // completeWork uses it to decide whether to queue another run.
        var reschedule = false

        // Without Play services nothing is checked, and the job finishes without rescheduling
        // itself.
        if (CommonUtils.isPlayServicesAvailable()) {
            Logger.info("#SubscriptionWorker#", "doWork", "check tokens")

            val isValidToken = AppPreferences.getBoolean("validTokenKey")
            val internalToken = AppPreferences.getString("internalTokenKey")
            val firebaseToken = AppPreferences.getString("firebaseTokenKey")

            // A false validity flag or either missing token is treated as an incomplete token
            // state.
            if (!isValidToken || internalToken == null || firebaseToken == null) {

                if (firebaseToken == null) {
                    Logger.warn("#SubscriptionWorker#", "N/A", "isValidToken", isValidToken.toString())
                    Logger.warn("#SubscriptionWorker#", "N/A", "internalToken!=null", (internalToken != null).toString())
                    // The attempt counter is read before it is incremented, so the logged value is
                    // the count from before this run.
                    val getAttempt = AppPreferences.preferences.getLong("GET_TOKEN_ATTEMPT", 0L)
                    AppPreferences.editor.putLong("GET_TOKEN_ATTEMPT", getAttempt + 1).apply()
                    Logger.warn("#SubscriptionWorker#", "N/A", "getAttempt", getAttempt.toString())
                    // Locking on MessageWrapper serializes this block with the other blocks here
                    // that take the same lock.
                    synchronized(MessageWrapper) {
                        if (CommonUtils.isPlayServicesAvailable()) {
                            Logger.info("#MessageWrapper#", "getFirebaseTokenOnDemand", "started")
                            val instance = synchronized(FirebaseMessaging::class.java) {
                                FirebaseAppHolder.getInstance().get(FirebaseMessaging::class.java)
                            }
                            // Fetch the token on the messaging executor and report through the listener
                            val tokenSource = TaskCompletionSource<String>()
                            val tokenExecutor = Executors.newSingleThreadExecutor()
                            tokenExecutor.execute(TokenRunnable(22, instance, tokenSource))
                            // Calling shutdown after execute lets the one queued fetch finish but
                            // accepts no further tasks, so the thread ends after it.
                            tokenExecutor.shutdown()
                            // The result arrives asynchronously through the listener, and doWork
                            // returns without waiting for it.
                            tokenSource.task.addOnCompleteListener(CompleteListener(12))
                        }
                    }
                } else {
                    // A Firebase token is stored but the state is still incomplete, so the stored
                    // token is sent again.
                    MessageWrapper.sendToken(firebaseToken, false)
                }
                // Both branches reschedule, so the token check repeats on the next run.
                reschedule = true
            } else {
                Logger.info("#SubscriptionWorker#", "doWork", "check subscriptions")
                if (SubscriptionRepository.getPushServerSubscriptions().isNotEmpty()) {
                    MessageWrapper.resendToken()
                    reschedule = true
                } else {
                    Logger.info("#SubscriptionWorker#", "doWork", "check settings")
                    synchronized(MessageWrapper) {
                        // Because the default is true, the update is sent only when the flag was
                        // explicitly stored as false.
                        if (!AppPreferences.getBooleanDefaultTrue("NOTIFICATION_LANGUAGE_SET_ON_PUSH_SERVER")) {
                            MessageWrapper.sendLanguageUpdate()
                        }
                    }
                    synchronized(MessageWrapper) {
                        // The !! assertion throws if the stream yields a null element.
                        Sport.stream().forEach { sport: Sport? -> ActionFunction(4).invoke(sport!!) }
                    }
                }
            }
        }

        return completeWork(reschedule)
    }

    companion object {
        @JvmStatic
        fun completeWork(reschedule: Boolean): Result {
            if (reschedule) {
                AppUtils.scheduleSubscriptionWork(Delay.REPEAT)
            }

            return Result.success()
        }
    }
}
