/*
 * Runs one deferred job chosen by an integer kind, with two untyped arguments cast to the types
 * that job needs. Kind 0 puts failed events back into, or clears, the buffer and retry counter
 * held in CapiTransformer. The other kinds log analytics, schedule or send search-index requests,
 * post a token revalidation or subscriptions, notify listeners, activate an experiment, pass a
 * message on, or cancel work. Arguments that don't match the kind make a cast fail when run is
 * called.
 */
package app.events

import android.os.Bundle
import android.util.Log
import app.scheduling.MessageHandler
import com.google.firebase.abt.AbtException
import com.mivenix.favourites.api.retrofit.RetrofitClient
import com.mivenix.favourites.api.retrofit.backend.api.sportscore.FcmUrl
import com.mivenix.favourites.data.models.message.SubscriptionPost
import com.mivenix.favourites.data.models.message.TokenRevalidatePost
import app.crash.ErrorTracker
import app.util2.EventLogger
import app.util2.IndexingTask
import app.util2.SearchIndexer
import app.util.CommonUtils
import app.net.AppContextProvider
import app.notification.AppPreferences
import app.notification.LocaleHelper
import app.notification.MessageCallback
import app.notification.MessageWrapper
import androidx.work.impl.model.WorkGenerationalId as EventPayload
import app.rules.ExperimentActivator
import app.tracking.AnalyticsSender
import app.tracking.CursorColumnUtils
import app.digest.DigestUtil
import app.auth.TokenManager
import app.config.AppConfig
import app.credentials.SubscriptionCredentials
import app.callbacks.RevalidateCallback
import app.scheduling.ActionHolder
import app.work.ListenerRegistry
import app.work.ClientMessage
import androidx.work.impl.WorkManagerImpl as Session
import app.campaigns.ExperimentPayload
import app.abt.ExperimentInfo
import app.constraints.Callback
import app.trackers.CallbackHost
import app.buttons.ButtonEventLogger
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.UUID

/**
 * Runs one of several deferred tasks; [kind] selects the task and
 * [firstArg] and [secondArg] carry its inputs.
 */
class DispatchTask(val kind: Int, val firstArg: Any?, val secondArg: Any?) : Runnable {

    /**
     * Callers pass the callback list first, but kind 9 reads the host from firstArg and the list
     * from secondArg, so the constructor swaps them.
     */
    constructor(callbacks: List<*>, host: CallbackHost) : this(9, host, callbacks)

    override fun run() {
        when (this.kind) {
            0 -> {
                val events = this.secondArg as List<Any>
                val statusCode = this.firstArg as Int
                // Status codes 200 and 202 leave the buffer as it is, and any code in neither set
                // returns without changing anything.
                if (!CapiTransformer.successStatusCodes.contains(statusCode)) {
                    // Retryable failures put the events back until five attempts, then drop them.
                    if (CapiTransformer.retryStatusCodes.contains(statusCode)) {
                        // At five or more the whole shared buffer is cleared, not just this batch.
                        // For example, a 429 with flushCount at 2 puts the batch back and sets the
                        // counter to 3, while the same code with flushCount at 5 empties the
                        // buffer and sets the counter to 0.
                        if (CapiTransformer.flushCount >= 5) {
                            CapiTransformer.transformedEvents.clear()
                            CapiTransformer.flushCount = 0
                        } else {
                            // Inserting at index 0 puts the failed batch back ahead of any events
                            // queued since, and keeps the batch in its original order.
                            CapiTransformer.transformedEvents.addAll(0, events)
                            CapiTransformer.flushCount = CapiTransformer.flushCount + 1
                        }
                    } else {
                        return
                    }
                }
            }
            1 -> {
                val eventName = this.firstArg as String
                val bundle = this.secondArg as Bundle
                // While ErrorTracker.isTracked returns true for EventLogger the event is dropped.
                // A throw while logging is reported against EventLogger instead of reaching the
                // caller.
                if (!ErrorTracker.isTracked(EventLogger::class.java)) {
                    try {
                        val context = AppContextProvider.getContext()
                        AnalyticsSender(context, null).logEvent(bundle, eventName)
                    } catch (t: Throwable) {
                        ErrorTracker.report(t, EventLogger::class.java)
                    }
                }
            }
            2 -> {
                val indexer = this.firstArg as SearchIndexer
                val task = this.secondArg as IndexingTask
                if (!ErrorTracker.isTracked(SearchIndexer::class.java)) {
                    // Exceptions from rescheduling are only written to the log, so just Errors and
                    // other non-Exception throwables reach the outer catch and ErrorTracker.
                    try {
                        try {
                            // Cancelling the old timer keeps only one repeating job alive.
                            // Clearing previousDigest makes the next kind 3 run send its request
                            // even if the content has not changed.
                            indexer.timer?.cancel()
                            indexer.previousDigest = null
                            val timer = Timer()
                            // The task runs at once and then every 1000 ms until this timer is
                            // cancelled.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.timer = timer
                        } catch (e: Exception) {
                            Log.e(SearchIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (t: Throwable) {
                        ErrorTracker.report(t, SearchIndexer::class.java)
                    }
                }
            }
            3 -> {
                val json = this.firstArg as String
                val indexer2 = this.secondArg as SearchIndexer
                if (!ErrorTracker.isTracked(SearchIndexer::class.java)) {
                    try {
                        val bytes = json.toByteArray(Charsets.UTF_8)
                        // The MD5 digest of the UTF-8 bytes of the JSON identifies its content,
                        // and it is passed along with the request.
                        val digest = DigestUtil.hash("MD5", bytes)
                        val token = TokenManager.getCurrentAccessToken()
                        // The send is skipped only when the digest is non-null and equals the
                        // indexer's previousDigest. A null digest, or a null previousDigest after
                        // kind 2 runs, always sends.
                        if (digest != null && digest == indexer2.previousDigest) {
                        } else {
                            val tag: String = SearchIndexer.TAG
                            indexer2.sendRequest(
                                CursorColumnUtils.buildRequest(json, token, AppContextProvider.getApplicationId()),
                                digest
                            )
                        }
                    } catch (t: Throwable) {
                        ErrorTracker.report(t, SearchIndexer::class.java)
                    }
                }
            }
            4 -> {
                val credentials = this.firstArg as SubscriptionCredentials
                val list = this.secondArg as ArrayList<Nothing>
                val language2 = LocaleHelper.language2
                // The body carries the old and new tokens, the current two-letter language, the
                // platform and the list. The call is queued on Retrofit without blocking, and the
                // same list is handed to RevalidateCallback.
                RetrofitClient.getRetrofitFcm().postRevalidateToken(
                    FcmUrl.getRevalidateTokenUrl(),
                    TokenRevalidatePost(
                        credentials.oldToken,
                        credentials.newToken,
                        language2,
                        MessageWrapper.platform,
                        list
                    )
                ).enqueue(RevalidateCallback(list))
            }
            5 -> {
                val callback = this.firstArg as MessageCallback
                val list2 = this.secondArg as ArrayList<Nothing>
                // An empty list posts nothing. Otherwise the stored internalTokenKey value is
                // required, and the !! throws NullPointerException if none is stored.
                if (list2.isNotEmpty()) {
                    (RetrofitClient.getRetrofitFcm()
                        .postSubscriptions(
                            FcmUrl.getSubscriptionsUrl(),
                            SubscriptionPost(AppPreferences.getString("internalTokenKey")!!, list2)
                        ) as retrofit2.Call<Any>)
                        .enqueue(MessageCallback(3))
                }
            }
            6 -> {
                val listenerRegistry = this.firstArg as ListenerRegistry
                val eventPayload = this.secondArg as EventPayload
                // The registry's lock is held for the whole loop, and each listener gets the
                // payload together with false.
                synchronized(listenerRegistry.lock) {
                    for (listener in listenerRegistry.listeners) {
                        listener.onExecuted(eventPayload, false)
                    }
                }
            }
            7 -> {
                ((this.firstArg as ActionHolder).delegate as MessageHandler).x(this.secondArg as ClientMessage, 3)
            }
            8 -> {
                val event = this.firstArg as ExperimentActivator
                val experimentPayload = this.secondArg as ExperimentPayload
                // An AbtException from any step below is only written to the log, so the
                // experiment simply stays inactive. Any other exception is not caught here.
                try {
                    AppConfig.logd("Updating active experiment: " + experimentPayload.toString())
                    val abTesting = event.abTesting
                    val info = ExperimentInfo(
                        experimentPayload.experimentId,
                        experimentPayload.variantId,
                        experimentPayload.triggerEvent,
                        Date(experimentPayload.experimentStartTimeMillis),
                        experimentPayload.triggerTimeoutMillis,
                        experimentPayload.timeToLiveMillis
                    )
                    // This check and validation run before anything is registered, so a failure in
                    // either leaves the active experiments unchanged.
                    abTesting.throwIfAnalyticsMissing()
                    ExperimentInfo.validate(info.toStringMap())
                    val experiments = ArrayList<ExperimentInfo>()
                    // The experiment is registered as already triggered.
                    val map = info.toStringMap()
                    map.remove("triggerEvent")
                    experiments.add(ExperimentInfo.fromMap(map))
                    abTesting.addActiveExperiments(experiments)
                } catch (e: AbtException) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message
                    )
                }
            }
            9 -> {
                val list3 = this.secondArg as List<Callback>
                // Each callback is passed the host's currentState, which is read again for every
                // callback.
                for (callback2 in list3) {
                    callback2.onStateChanged((this.firstArg as CallbackHost).currentState)
                }
            }
            10 -> {
                val eventName2 = this.firstArg as String
                val eventLabel = this.secondArg as String
                // An empty FloatArray is spread as the vararg, so no extra values are passed.
                ButtonEventLogger.logEvent(eventName2, eventLabel, *FloatArray(0))
            }
            else -> {
                // Any kind outside 0 to 10 lands here and cancels the work whose id is the UUID's
                // string form.
                CommonUtils.cancelWork(
                    this.firstArg as Session,
                    (this.secondArg as UUID).toString()
                )
            }
        }
    }
}
