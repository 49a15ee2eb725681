/*
 * Wraps one untyped value in state together with a numeric kind, and every method casts state to
 * the type it needs, so a holder only works with the methods that match how it was built; a wrong
 * pairing fails with ClassCastException. The constructors and companion factories pick the initial
 * value from the kind. Some methods read ContentInfo fields. Some are callbacks that post network
 * results into view models. Others manage a map of event states, a regex cache, a vector of
 * suspended requests or a map keyed by work ids, and the rest route the splash screen or start a
 * network stream. Methods that touch the shared event map are synchronized on the holder itself.
 */
package app.net

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.taltanix.bw.data.models.SportLiveCounters
import com.taltanix.bw.data.models.api.main.tvchannel.TvChannels
import com.taltanix.bw.data.models.predictor.UserRegisterResponse
import com.taltanix.bw.data.models.quiz.QuizIdResponse
import com.taltanix.bw.data.models.search.Popular
import com.taltanix.bw.data.models.user.account.UserApiRenewToken
import com.taltanix.bw.root.data.models.onboarding.OnboardingFavourites
import com.taltanix.bw.root.data.models.onboarding.OnboardingPictures
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.activity.OnboardingFavouritesActivity
import com.taltanix.bw.ui.activity.OnboardingPicturesActivity
import com.taltanix.bw.ui.activity.SplashActivity
import com.mivenix.favourites.data.enums.Sport
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Response
import java.util.regex.Pattern
import appevents.AccessTokenAppIdPair
import appevents.AnonymousDeviceId
import appevents.EventBatch
import appevents.EventsState
import attribution.AttributionProvider
import app.network.api.FailureCallback
import app.network.api.SuccessCallback
import contentinfo.ContentInfoWrapper
import kotlinx.coroutines.CancellableContinuation as Cancellable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.crash.ErrorTracker as CrashShield
import encoding.Base64Encoder
import eventsink.EventsSink
import app.config.AppConfig
import app.config.FeatureFlags
import handles.Handle
import headers.HttpRequestSink
import android.view.inputmethod.InputContentInfo as PlatformInputContent
import inputcontentcompat.LegacyInputContent
import app.install.InstallDateTracker
import app.features.OnboardingFavouritesHolder
import app.features.OnboardingPicturesHolder
import progress.TaskListener
import regexcache.PatternCache
import app.ui.binding.PatternLruMap
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import requests.PendingRequest
import results.BundleListener
import app.core.SportUtils
import progress.TaskListener as TaskCallback
import tokencache.TokenCachingStrategyFactory
import tracing.TraceLog
import app.io.NetworkSession
import transport.StreamStarter
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import androidx.compose.runtime.collection.MutableVector as GrowableArray
import androidx.compose.runtime.collection.mutableVectorOf
import app.viewmodel.NewsViewModel
import com.taltanix.bw.ui.adapter.recyclerview.MediaNewsRecyclerAdapter
import app.viewmodel.ProfileViewModel
import com.taltanix.bw.ui.adapter.recyclerview.MediaSocialRecyclerAdapter
import app.viewmodel.LiveCountersViewModel
import app.viewmodel.QuizViewModel
import app.viewmodel.StatsViewModel
import app.viewmodel.FourLiveDataViewModel
import app.viewmodel.RegisterViewModel
import app.viewmodel.FavouritesViewModel
import com.taltanix.bw.data.models.api.main.Stage
import app.viewmodel.SearchViewModel
import app.viewmodel.TvChannelsCoroutine
import app.viewmodel.TvChannelsViewModel
import app.viewmodel.UserAccountViewModel
import androidx.work.impl.model.WorkGenerationalId as EventPayload
import androidx.work.impl.StartStopToken as RequestEntry

/**
 * Holds one of several unrelated values in [state]; [kind] tells which one it is.
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var state: Any?,
) :
    ContentInfoWrapper,
    TaskListener,
    BundleListener,
    Handle,
    SuccessCallback,
    FailureCallback,
    AnyBodyCallback {

    /**
     * The initial state comes from createValue, so only the kinds listed there get a map, cache or
     * vector; any other kind gets a SharedPreferences object.
     */
    constructor(kind: Int) : this(kind, createValue(kind))

    /**
     * Always kind 10, with state being the input-content object that createClipValue picks for the
     * running SDK.
     */
    constructor(uri: Uri?, description: ClipDescription?, uri1: Uri?) : this(10, createClipValue(uri, description, uri1))

    /**
     * Kind 5 wraps a platform ContentInfo, which the getClip2, getFlags2, getSource2,
     * getContentInfo and toString paths read back.
     */
    constructor(info: ContentInfo) : this(5, info)

    override fun getClip2(): ClipData = (state as ContentInfo).clip

    override fun getFlags2(): Int = (state as ContentInfo).flags

    override fun getContentInfo(): ContentInfo = state as ContentInfo

    override fun setIndex(i: Int) {
        (state as TaskCallback).setIndex(i)
    }

    override fun finishTask() {
        (state as TaskCallback).finishTask()
    }

    override fun onResult(code: Int, bundle: Bundle) {
        // Only result code 2 is forwarded; other codes are ignored. The "events" entry may be
        // missing, in which case onEvents receives null.
        if (code == 2) {
            val string = bundle.getString("events")
            (state as EventsSink).onEvents(string)
        }
    }

    override fun getSource2(): Int = (state as ContentInfo).source

    override fun onSuccess(result: Any?) {
        // The branch is chosen by kind, not by the type of result, so state must be the view model
        // that the kind expects. A null result posts nothing for kinds 18 to 22.
        when (kind) {
            18 -> {
                if (result != null) {
                    val viewModel = state as LiveCountersViewModel
                    // Items whose name has no match map to Sport.UNKNOWN, and both "Hockey" and
                    // "Ice_hockey" map to ICE_HOCKEY.
                    for (sportLiveCountersItem in result as ArrayList<*>) {
                        val item = sportLiveCountersItem as SportLiveCounters
                        if (SportUtils.getSelectedSport() == when (item.sName) {
                                "Hockey" -> Sport.ICE_HOCKEY
                                "Soccer" -> Sport.SOCCER
                                "Tennis" -> Sport.TENNIS
                                "Baseball" -> Sport.BASEBALL
                                "Cricket" -> Sport.CRICKET
                                "Basketball" -> Sport.BASKETBALL
                                "American_football" -> Sport.AMERICAN_FOOTBALL
                                "Ice_hockey" -> Sport.ICE_HOCKEY
                                "Rugby_union" -> Sport.RUGBY_UNION
                                else -> Sport.UNKNOWN
                            } && item.sLiveMatchCount != 0
                        ) {
                            // The first item for the selected sport with a non-zero count wins.
                            // Example: with SOCCER selected and items [Tennis 4, Soccer 0, Soccer
                            // 2], the Soccer 0 item is skipped and "2" is posted.
                            viewModel.counters.postValue(String.format("%d", item.sLiveMatchCount))
                            return
                        }
                    }
                    // Reached when no item matched, so any earlier counter text is cleared to an
                    // empty string.
                    viewModel.counters.postValue("")
                }
            }

            19 -> {
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    (state as ProfileViewModel).dataLive.postValue(result as ArrayList<MediaSocialRecyclerAdapter.AdapterItem>)
                }
            }

            20 -> {
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    (state as NewsViewModel).newsLiveData.postValue(result as ArrayList<MediaNewsRecyclerAdapter.AdapterItem>)
                }
            }

            21 -> {
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    (state as FavouritesViewModel).data.postValue(result as ArrayList<Stage>)
                }
            }

            22 -> {
                if (result != null) {
                    (state as StatsViewModel).data.postValue(result as ArrayList<*>)
                }
            }

            23 -> {
                if (result is QuizIdResponse) {
                    (state as QuizViewModel).quizLiveData.postValue(result)
                }
            }

            24 -> {
                // Unlike the other kinds, a null result is stored and posted here, which clears
                // the popular list.
                val popular = result as Popular?
                (state as SearchViewModel).let {
                    it.popular = popular
                    it.popularResult.postValue(popular)
                }
            }

            25 -> {
                if (result is TvChannels) {
                    (state as TvChannelsViewModel).let {
                        // The country short name is posted first. The channel processing then runs
                        // on Dispatchers.Default inside the view model scope, so it is cancelled
                        // when the view model is cleared.
                        it.channelStatus.postValue(result.country?.shortName)
                        it.viewModelScope.launch(Dispatchers.Default) {
                            TvChannelsCoroutine(result, it).run()
                        }
                    }
                }
            }

            26 -> {
                val viewModel = state as UserAccountViewModel
                // Anything other than a Response counts as an error, including the null that
                // onFailure(call, t) passes on for a failed call.
                if (result is UserApiRenewToken.Response) {
                    AnalyticsWrapper.trackValueEvent("user_account_network", "renew_token_success")
                    viewModel.renewedToken.postValue(result)
                } else {
                    AnalyticsWrapper.trackValueEvent("user_account_network", "renew_token_error")
                    viewModel.errorMessage.postValue("Unknown error.")
                }
            }

            else -> {
                // Every kind not listed above lands here, and the result is posted only if it is a
                // UserRegisterResponse.
                if (result is UserRegisterResponse) {
                    (state as FourLiveDataViewModel).loadingState.postValue(result)
                }
            }
        }
    }

    @Synchronized
    fun totalCount(): Int {
        // Sums the pending events across all states while holding the holder lock, then each
        // state's own lock. Example: three states holding 3, 5 and 2 events, where the second is
        // tracked by CrashShield, give 3 + 0 + 2 = 5.
        var total = 0
        for (value in (state as HashMap<*, *>).values) {
            val eventsState = value as EventsState
            val size = synchronized(eventsState) {
                // A state already tracked by CrashShield counts as 0 and is not read. A read that
                // throws is reported and also counts as 0, so one bad state does not abort the
                // total.
                if (CrashShield.isTracked(eventsState)) {
                    0
                } else {
                    try {
                        eventsState.pendingEvents.size
                    } catch (e: Throwable) {
                        CrashShield.report(e, eventsState)
                        0
                    }
                }
            }
            total += size
        }
        return total
    }

    fun getPattern(regex: String): Pattern {
        var pattern: Pattern?
        synchronized(state as PatternCache) {
            // The lookup is done under the cache lock because the map is built in access order, so
            // a read also reorders its entries.
            pattern = ((state as PatternCache).cache as PatternLruMap)[regex]
        }
        pattern = if (pattern == null) {
            // Compilation runs outside the lock. Two callers that miss on the same regex may each
            // compile and store it, and the later store replaces the earlier one.
            Pattern.compile(regex).also {
                synchronized(state as PatternCache) {
                    ((state as PatternCache).cache as PatternLruMap)[regex] = it
                }
            }
        } else {
            pattern
        }
        return pattern!!
    }

    fun resumeAll() {
        with(state as GrowableArray<*>) {
            // Every queued request is resumed with Unit, and the vector is then emptied. Requests
            // added while this loop runs are cleared without being resumed.
            for (i in 0 until size) {
                (this[i] as PendingRequest).continuation.resumeWith(Result.success(Unit))
            }
            clear()
        }
    }

    @Synchronized
    fun getState(accessTokenAppIdPair: AccessTokenAppIdPair): EventsState? {
        // Returns null when the pair has no state yet; use getOrCreateState to create one.
        return (state as HashMap<*, *>)[accessTokenAppIdPair] as EventsState?
    }

    @Synchronized
    fun getKeys(): Set<*> {
        // HashMap.keys is a live view of the map, so the returned set changes with later updates
        // and is not guarded by the lock once this returns.
        return (state as HashMap<*, *>).keys
    }

    /**
     * Returns null when the id was not present.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeItem(id: EventPayload): RequestEntry? =
        (state as LinkedHashMap<EventPayload, RequestEntry>).remove(id)

    override fun onFailure(t: Throwable) {
        (state as RegisterViewModel).registerSuccess.postValue(false)
    }

    /**
     * Kind 26 is the Retrofit callback, as DispatchAdapter kind 26: the answer's body goes to the listener
     * in state; a failed call is logged and gives it null.
     */
    override fun onResponse(call: Call<*>, response: Response<*>) {
        (state as SuccessCallback).onSuccess(response.body())
    }

    /**
     * The failure is logged, and null is then passed to the same listener, so the listener handles
     * it as a bad answer.
     */
    override fun onFailure(call: Call<*>, t: Throwable) {
        Log.e("#UserRetrofitApi#", "onFailure: ", t)
        (state as SuccessCallback).onSuccess(null)
    }

    fun cancelAll(e: CancellationException) {
        val requests = state as GrowableArray<*>
        val size = requests.size
        // The continuations are copied out first, so the cancel loop does not read the vector
        // while cancellation may change it.
        val continuations = arrayOfNulls<Cancellable<Unit>>(size)
        for (i in 0 until size) {
            continuations[i] = (requests[i] as PendingRequest).continuation
        }
        for (i in 0 until size) {
            continuations[i]!!.cancel(e)
        }
        // After every continuation is cancelled the vector is expected to be empty, and any entry
        // left behind is treated as an illegal state.
        if (!requests.isEmpty()) {
            throw IllegalStateException("uncancelled requests present")
        }
    }

    fun navigateNext() {
        with(state as SplashActivity) {
            // Returns at once if the activity is already finishing, so a late call does not start
            // a second navigation.
            if (isFinishing) return
            // An empty or null sport selection is replaced by the default ordering built from an
            // empty list.
            if (SportUtils.selectedSports.isNullOrEmpty()) {
                SportUtils.selectedSports = SportUtils.getSortedSports(emptyList())
            }

            // The favourites onboarding is offered only while onboarding is unfinished and the
            // install is at most 7 days old; day 7 still qualifies.
            if (!AppPreferences.getBoolean("IS_ONBOARDING_FINISHED") &&
                InstallDateTracker.daysSinceInstall() <= 7L
            ) {
                // The config is parsed at most once while the holder is unset. A parse or fetch
                // failure caches a default object, so it is not retried.
                if (!OnboardingFavouritesHolder.hasFavourites) {
                    OnboardingFavouritesHolder.favourites = try {
                        val config: String = if (FeatureFlags.useFirebase) {
                            FirebaseRemoteConfigHolder.remoteConfig.getString("onboarding_config")
                        } else {
                            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("onboarding_config")
                        }
                        Gson().fromJson(config, OnboardingFavourites::class.java)
                    } catch (e: Exception) {
                        OnboardingFavourites()
                    }
                }
                val fav = OnboardingFavouritesHolder.favourites
                // A disabled or default favourites config falls through to the pictures check
                // instead of returning.
                if (fav.enabled) {
                    navigateTo(OnboardingFavouritesActivity::class.java)
                    return
                }
            }
            // This check is the same as the favourites gate, so pictures onboarding is reached
            // only when the favourites screen was not shown.
            if (!AppPreferences.getBoolean("IS_ONBOARDING_FINISHED") &&
                InstallDateTracker.daysSinceInstall() <= 7L
            ) {
                if (OnboardingPicturesHolder.onboardingPictures == null) {
                    // As with favourites, a failed parse caches a default OnboardingPictures, so
                    // the holder is no longer null and the config is not fetched again.
                    OnboardingPicturesHolder.onboardingPictures = try {
                        val config: String = if (FeatureFlags.useFirebase) {
                            FirebaseRemoteConfigHolder.remoteConfig.getString("onboarding_config")
                        } else {
                            HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("onboarding_config")
                        }
                        Gson().fromJson(config, OnboardingPictures::class.java)
                    } catch (e: Exception) {
                        OnboardingPictures()
                    }
                }
                val pic = OnboardingPicturesHolder.onboardingPictures
                if (pic != null) {
                    val screen = pic.screens
                    // Pictures onboarding opens only when the parsed config has at least one
                    // screen; otherwise the flow falls through to MainActivity.
                    if (!screen.isNullOrEmpty()) {
                        navigateTo(OnboardingPicturesActivity::class.java)
                        return
                    }
                }
            }

            // Reached when neither onboarding screen applies.
            navigateTo(MainActivity::class.java)
        }
    }

    @Synchronized
    fun addEvents(batch: EventBatch) {
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<*>>>? = null
        // A batch already tracked by CrashShield, or one whose events throw when read, leaves
        // entries null, and the elvis return below then exits without adding anything.
        if (!CrashShield.isTracked(batch)) {
            try {
                entries = batch.events.entries
            } catch (e: Throwable) {
                CrashShield.report(e, batch)
            }
        }
        for ((accessTokenAppIdPair, list) in entries ?: return) {
            // When no state can be created for a pair, that pair's events are dropped.
            getOrCreateState(accessTokenAppIdPair)?.run {
                list.forEach { addEvent(it as appevents.EventItem) }
            }
        }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateState(accessTokenAppIdPair: AccessTokenAppIdPair): EventsState? {
        val stateMap = state as HashMap<AccessTokenAppIdPair, EventsState>
        var eventsState = stateMap[accessTokenAppIdPair]
        if (eventsState == null) {
            // A new state is made only when AttributionProvider returns an identity for the app
            // context. Otherwise null is returned and nothing is stored.
            val ctx = AppConfig.context
            val identity = AttributionProvider.fetch(ctx)
            if (identity != null) {
                eventsState = EventsState(identity, AnonymousDeviceId.get(ctx))
            }
        }
        if (eventsState == null) {
            return null
        }
        // This also re-stores an existing state under the same key, which leaves the map
        // unchanged.
        stateMap[accessTokenAppIdPair] = eventsState
        return eventsState
    }

    /**
     * Only kind 5 gets the ContentInfoCompat form; other kinds use the default Object string.
     */
    override fun toString(): String = when (kind) {
        5 -> "ContentInfoCompat{${state as ContentInfo}}"
        else -> super.toString()
    }

    @Suppress("UNCHECKED_CAST")
    fun takeWorkSpecs(workSpecId: String): List<Any?> {
        val resultMap = LinkedHashMap<EventPayload, Any?>()
        val stateMap = state as LinkedHashMap<EventPayload, Any?>

        // Matches are collected first and removed in a second loop, because removing while
        // iterating the LinkedHashMap would throw ConcurrentModificationException. The result
        // keeps insertion order and is empty when nothing matches.
        for ((key, value) in stateMap) {
            if (key.workSpecId == workSpecId) {
                resultMap[key] = value
            }
        }
        for (key in resultMap.keys) {
            stateMap.remove(key)
        }
        return resultMap.values.toList()
    }

    @Suppress("UNCHECKED_CAST")
    fun getOrCreateItem(id: EventPayload): RequestEntry {
        val stateMap = state as LinkedHashMap<EventPayload, RequestEntry>
        // Returns the existing entry, or stores and returns a new one built from the id, so
        // repeated calls with the same id give the same entry.
        return stateMap.getOrPut(id) { RequestEntry(id) }
    }

    fun sendRequest(headers: HttpRequestSink, payload: ByteArray?) {
        TraceLog.begin()
        try {
            // Builds the request path from the method's full name. Example: for a name "S/M" with
            // a payload, the path becomes "/S/M?" followed by the Base64 of the payload, and the
            // session is marked as sending its payload in the query.
            var path1: String = "/" + ((state as NetworkSession).method.fullMethodName as String?)
            if (payload != null) {
                (state as NetworkSession).sendsPayloadInQuery = true
                path1 = path1 + "?" + Base64Encoder.instance.encode(payload)
            }
            // The stream is started while holding the transport state's lock, so it does not
            // interleave with other users of that lock.
            synchronized((state as NetworkSession).transportState.lock) {
                StreamStarter.start((state as NetworkSession).transportState, headers, path1)
            }
        } catch (e: Throwable) {
            // On failure, the same TraceLog.impl access as on success is attempted. Any error it
            // throws is attached as suppressed, so the original exception is the one that
            // propagates.
            try {
                TraceLog.impl.javaClass
            } catch (e1: Throwable) {
                e.addSuppressed(e1)
            }
            throw e
        }
        TraceLog.impl.javaClass
    }

    companion object {

        /**
         * Builds a kind 6 holder around a non-hierarchical CollectionInfo with the given row
         * count, column count and selection mode.
         */
        @JvmStatic
        fun ofCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int) =
            TaggedHolder(
                6,
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            )

        /**
         * Kind 1 feeds the event-state methods, 3 feeds getPattern, 7 feeds the work-id methods
         * and 28 feeds resumeAll and cancelAll. Kind 9 starts with null state.
         */
        private fun createValue(kind: Int): Any? = when (kind) {
            1   -> HashMap<Any?, Any?>()
            3   -> PatternCache(0, false).apply {
                cache = PatternLruMap(134, 0.75f, /*accessOrder=*/true)
            }
            7   -> LinkedHashMap<Any?, Any?>()
            9   -> null
            28  -> mutableVectorOf<PendingRequest>()
            else -> {
                // Any kind not listed above gets this preferences file, opened in private mode.
                val sharedPreferences: SharedPreferences = AppConfig.context
                    .getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences",
                        Context.MODE_PRIVATE
                    )
                TokenCachingStrategyFactory(14)
                sharedPreferences
            }
        }

        private fun createClipValue(uri: Uri?, description: ClipDescription?, uri1: Uri?): Any? {
            // On SDK 25 and later the platform InputContentInfo is used, and a null uri or
            // description throws there through the non-null assertions. Earlier SDKs use the
            // legacy holder, which receives the values as they are, including nulls.
            return if (Build.VERSION.SDK_INT >= 25) {
                PlatformInputContent(uri!!, description!!, uri1)
            } else {
                LegacyInputContent(uri, description, uri1)
            }
        }
    }
}
