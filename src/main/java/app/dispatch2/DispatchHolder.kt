/*
 * Adapts one object to many unrelated callback interfaces. Each method casts the shared target to
 * the one type it needs, so a holder is only usable through the methods that match its target. The
 * kind field chooses between branches in convert and build, and the secondary constructors and
 * initialTarget choose a target for each kind. The session methods form one flow on a
 * SessionManager target: checkForeground and checkSession set or read the new-session flag, then
 * call startSession, which writes the session id and logs the start events.
 */
package app.dispatch2

import apilisteners.ApiResponseListener
import app.viewmodel.AuxLiveDataViewModel
import com.taltanix.bw.data.models.lantetix.BettingToolDailyAcca

import analytics.ConsentState
import analytics.ConsentStates
import analytics.ServiceHost
import analytics.SessionManager

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.accessibility.AccessibilityViewCommand
import metrics.FrameMetricsListener
import androidx.viewpager2.widget.ViewPager2

import binding.FunctionHolder

import cache.MemoryStore

import callbacks.ScheduleCallback

import clock.TimeProvider

import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.bumptech.glide.load.data.DataFetcher
import insets.InsetsAppBar as AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonIOException
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateChanged
import com.taltanix.bw.ui.activity.MainActivity

import connection.ConnectionPoolDelegate
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import util.ButtonCallbacks

import converter.OddsValueClickListener

import defaults.DefaultSettingsTransform

import drawable.LazyDrawableResource

import encode.EventEncoder

import engine.DataResource
import engine.JobFactory
import engine.JobListener

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.load.engine.executor.GlideExecutor as TaskExecutor

import app.factory.Factory

import function.VarargFunction

import holder.ComponentHolder

import http.BodyReader
import http.HttpBody

import inject.LazyProvider

import androidx.core.view.OnApplyWindowInsetsListener as FavouriteSportViewHolder
import insets.ViewSupport
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper

import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Optional
import java.util.TreeMap
import java.util.WeakHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.ContentUriLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.UriFetcherFactory

import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuBuilder.Callback as TeamMarketAdapter

import metrics.FrameMetricsRecorder

import androidx.room.migration.Migration as SchemaMigration

import com.bumptech.glide.load.Options as LoadOptions

import pager.PagerHolder as PagerController

import pools.ObjectPool

import sessions.ViewModelKeys

import settings.Settings
import settings.SettingsTransform

import settingsv3.SettingsV3Transform

import com.google.gson.stream.JsonReader as JsonStreamReader
import com.google.gson.stream.JsonToken as JsonTokenType

import okhttp3.internal.concurrent.TaskRunner as TaskRunnerImpl

import androidx.emoji2.viewsintegration.EmojiTextViewHelper as TextViewHelper

import app.threading.NamedDaemonThreadFactory

import transcode.Transcoder

import app.function.Transform

import transport.AuthTokens

import transportapi.EncodingType
import transportapi.EventPriority
import transportapi.TransportEvent
import transportapi.TransportProvider

import util.ColorSpaceUtils

import org.json.JSONException
import org.json.JSONObject

// The kind selects which of the implemented behaviours applies to the target.
class DispatchHolder(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : OnDayClickListener, Factory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, Transform,
    FavouriteSportViewHolder, Transcoder, OddsValueClickListener, AccessibilityViewCommand, ColorSpaceUtils,
    ButtonCallbacks, TeamMarketAdapter, ApiResponseListener {

    /**
     * Kind 19 hands a daily acca answer to its view model (the accumulators, null when it has no
     * bets); anything else, including null from a failed call, posts an empty list.
     */
    override fun onResult(response: Any?) {
        (target as AuxLiveDataViewModel).value.postValue(
            if (response is BettingToolDailyAcca) response.bets?.accumulator else ArrayList()
        )
    }

    override fun onStateChanged(state: Int) {}

    /**
     * Wraps the single value in a one-element array, because the function held by the
     * FunctionHolder target takes varargs.
     */
    override fun apply(value: Any?): Any? {
        return ((target as FunctionHolder).function as VarargFunction).apply(arrayOf(value))
    }

    /**
     * Kind 22 hands the body to the OddsValueClickListener target and wraps the answer in an
     * Optional, so a null result becomes an empty Optional; every other kind parses the body as
     * one JSON value with the TypeAdapter target.
     */
    override fun convert(value: Any?): Any? {
        when (kind) {
            22 -> {
                val body = value as HttpBody
                return Optional.ofNullable((target as OddsValueClickListener).convert(body))
            }
            else -> {
                val body = value as HttpBody
                // The reader is cached on the body, so a second conversion of the same body reuses
                // it rather than building a new one.
                var reader = body.reader
                if (reader == null) {
                    val source = body.source()
                    val contentType = body.contentType()
                    var charset: Charset? = null
                    // UTF-8 is the fallback when the content type names no charset; the null check
                    // below also covers a missing content type.
                    if (contentType != null) {
                        charset = contentType.charset(Charsets.UTF_8)
                    }
                    if (charset == null) {
                        charset = Charsets.UTF_8
                    }
                    reader = BodyReader(source, charset)
                    body.reader = reader
                }
                val jsonReader = JsonStreamReader(reader)
                // Strict mode makes the reader reject malformed JSON instead of tolerating it.
                jsonReader.setLenient(false)
                val result: Any?
                try {
                    result = (target as TypeAdapter<*>).read(jsonReader)
                    // After the adapter reads one value, any token other than end of document
                    // fails the call; for example a body of "{}{}" reads the first object and then
                    // throws, so trailing data is never silently dropped.
                    if (jsonReader.peek() != JsonTokenType.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.")
                    }
                } finally {
                    // Closing in finally releases the body whether parsing succeeds or throws.
                    body.close()
                }
                return result
            }
        }
    }

    override fun buildFetcher(assetManager: AssetManager, fileName: String): DataFetcher<*> {
        return StreamAssetPathFetcher(assetManager, fileName)
    }

    /**
     * Reads the executors, both listeners and the pool from the ComponentHolder target and passes
     * them in the order disk, source, unlimited, animation, job listener, resource listener, pool;
     * a field holding another type makes its cast throw ClassCastException.
     */
    override fun create(): Any? {
        val holder = target as ComponentHolder
        val diskExecutor = holder.diskExecutor as TaskExecutor
        val jobListener = holder.jobListener as JobListener
        val resourceListener = holder.resourceListener as JobListener
        val sourceExecutor = holder.sourceExecutor as TaskExecutor
        val unlimitedExecutor = holder.unlimitedExecutor as TaskExecutor
        val animationExecutor = holder.animationExecutor as TaskExecutor
        val pool = holder.pool as ObjectPool
        return JobFactory(diskExecutor, sourceExecutor, unlimitedExecutor, animationExecutor, jobListener, resourceListener, pool)
    }

    override fun onItemChanged(position: Int) {}

    /**
     * Moves the target's pager to one item before the current item of the view passed in, with
     * smooth scrolling; a current item of 3 gives 2. The move is skipped when user input is
     * disabled, but true is returned either way.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val item = (view as ViewPager2).currentItem - 1
        val pager = (target as PagerController).pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(item, true)
        }
        return true
    }

    override fun onScrolled(position: Int, offset: Float) {}

    /**
     * The target must be a ContentResolver; the fetcher opens the uri through it.
     */
    override fun fetcherFor(uri: Uri): DataFetcher<*> {
        return FileDescriptorLocalUriFetcher(target as ContentResolver, uri)
    }

    /**
     * Builds a two-level index in the target map, from start version to a TreeMap from end version
     * to migration, so end versions stay sorted. Adding 1→2 and 1→3 gives 1 → {2, 3}; adding
     * another 1→2 logs a warning and replaces the earlier one.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val byStartVersion = target as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            var byEndVersion = byStartVersion[startVersion]
            if (byEndVersion == null) {
                byEndVersion = TreeMap()
                byStartVersion[startVersion] = byEndVersion
            }
            val endVersion = migration.endVersion
            if (byEndVersion.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + byEndVersion[endVersion] + " with " + migration)
            }
            byEndVersion[endVersion] = migration
        }
    }

    /**
     * Returns false, so the selection is reported as not handled; the cast still throws if the
     * target is not a NavigationView.
     */
    override fun onMenuItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        target as NavigationView
        return false
    }

    /**
     * Reads a big-endian short at an absolute index, or -1 when fewer than two bytes remain from
     * there. With 10 bytes remaining, index 8 reads bytes 8 and 9, while index 9 leaves one byte
     * and gives -1.
     */
    fun readShort(index: Int): Short {
        val buffer = target as ByteBuffer
        return if (buffer.remaining() - index >= 2) buffer.getShort(index) else (-1).toShort()
    }

    override fun onMenuModeChange(menu: MenuModel) {}

    /**
     * Resolves the provider lazily on each call, then schedules the event at default priority on
     * the named transport with JSON encoding and an encoder that refers back to this holder.
     */
    fun send(sessionEvent: ViewModelKeys) {
        val factory = (target as LazyProvider<*>).get() as TransportProvider
        val encoding = EncodingType("json")
        val encoder = EventEncoder(11, this)
        (factory as AuthTokens).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, encoder)
            .schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), ScheduleCallback(23))
    }

    /**
     * A missing "settings_version" makes getInt throw JSONException. Only version 3 gets the V3
     * transform; any other version logs an error and falls back to the default transform, parsed
     * against the TimeProvider target.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null
            )
            transform = DefaultSettingsTransform(2)
        } else {
            transform = SettingsV3Transform(3)
        }
        return transform.parse(target as TimeProvider, json)
    }

    /**
     * A null resource passes through as null; otherwise it is wrapped with the Resources target.
     */
    override fun transcode(resource: DataResource, options: LoadOptions): DataResource? {
        return if (resource == null) null else LazyDrawableResource(target as Resources, resource)
    }

    /**
     * Insets are kept only when the app bar fits system windows, and null is stored otherwise. The
     * stored value, the will-not-draw flag and the layout change only when the new value differs
     * from the stored one, so repeated identical insets cause no relayout. The insets are returned
     * unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBarLayout: AppBarLayout = target as AppBarLayout
        @Suppress("UNUSED_VARIABLE")
        val viewRegistry: WeakHashMap<*, *> = ViewSupport.registry
        val rootWindowInsets = if (appBarLayout.getFitsSystemWindows()) windowInsets else null
        if (!Objects.equals(appBarLayout.j, rootWindowInsets)) {
            appBarLayout.j = rootWindowInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.y != null && appBarLayout.getTopInset() > 0))
            appBarLayout.requestLayout()
        }
        return windowInsets
    }

    /**
     * Hides the calendar, posts the chosen day as epoch milliseconds on the default bus, and after
     * 250 ms runs a follow-up task on the main looper.
     */
    override fun onDayClick(eventDay: EventDay) {
        val mainActivity = target as MainActivity
        mainActivity.binding.calendarLayout.setVisibility(View.GONE)
        EventBus.getDefault().post(BusOnScoresDateChanged(DispatchHolder::class.java, eventDay.calendar.timeInMillis))
        Handler(Looper.getMainLooper()).postDelayed(MainActivityTask(mainActivity, 4), 250L)
    }

    /**
     * Kind 10 builds an asset loader and every other kind a content uri loader; both get this
     * holder as their factory, so their fetchers come from buildFetcher or fetcherFor.
     */
    override fun build(registry: LoaderRegistry?): Loader {
        return when (kind) {
            10 -> AssetLoader(0, target as AssetManager, this)
            else -> ContentUriLoader(this)
        }
    }

    /**
     * Drops the first weak reference whose referent is this activity, then unregisters the
     * recorder's frame metrics listener even if no reference matched. The break is needed because
     * removing through the list during iteration would make the next iterator call throw
     * ConcurrentModificationException.
     */
    @Suppress("UNCHECKED_CAST")
    fun remove(activity: Activity) {
        val recorder = target as FrameMetricsRecorder
        val activities = recorder.activities as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                activities.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(recorder.listener as FrameMetricsListener)
    }

    /**
     * Acts only when the session has expired at the current time. It sets the new-session flag and
     * starts a session at once when the process is in the foreground; otherwise the flag stays set
     * and the next checkSession starts the session.
     */
    fun checkForeground() {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val config = manager.config()
        if (config.isSessionExpired(System.currentTimeMillis())) {
            manager.config().startNewSession.put(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is the foreground importance
            if (info.importance == 100) {
                manager.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Expiry is checked against the given time, and an expired session sets the flag and resets
     * the tracker. The last active time is then recorded on every call, and a flag set here or
     * earlier by checkForeground starts a session.
     */
    fun checkSession(time: Long) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        manager.ensureInitialized()
        if (manager.config().isSessionExpired(time)) {
            manager.config().startNewSession.put(true)
            (manager.host as ServiceHost).sessionTracker().reset()
        }
        manager.config().lastActiveTime.put(time)
        if (manager.config().startNewSession.read()) {
            startSession(time)
        }
    }

    /**
     * Returns early when the host is disabled, without recording activity and without clearing the
     * new-session flag, so a later check tries again.
     */
    fun startSession(time: Long) {
        val manager = target as SessionManager
        manager.checkOnWorkerThread()
        val host = manager.host as ServiceHost
        if (!host.isEnabled()) {
            return
        }
        manager.config().lastActiveTime.put(time)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = manager.logger()
        logger.verbose.logValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds, so 5000 ms gives 5; the same id goes
        // to the user property, the stored config and the start event.
        val sessionId = time / 1000L
        manager.events().setUserProperty(time, sessionId, "auto", "_sid")
        manager.config().sessionId.put(sessionId)
        manager.config().startNewSession.put(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        manager.events().logEvent(time, bundle, "auto", "_s")
        val rollouts = manager.config().featureRollouts.read()
        // The rollout event is logged only when the stored rollout string is non-empty.
        if (!TextUtils.isEmpty(rollouts)) {
            val rolloutBundle = Bundle()
            rolloutBundle.putString("_ffr", rollouts)
            manager.events().logEvent(time, rolloutBundle, "auto", "_ssr")
        }
    }

    /**
     * The adapter becomes the target under kind 23, so convert takes its JSON branch.
     */
    constructor(gson: Gson, adapter: TypeAdapter<*>) : this(23, adapter)

    constructor(transportFactoryProvider: LazyProvider<*>) : this(20, transportFactoryProvider)

    /**
     * The target comes from initialTarget, keyed on the same kind.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    constructor(view: TextView) : this(1, TextViewHelper(view))

    /**
     * With no core threads, no practical maximum, a 60-second idle timeout and a SynchronousQueue,
     * each task is handed straight to an idle thread or to a new one, and idle threads end after a
     * minute.
     */
    constructor(threadFactory: NamedDaemonThreadFactory) : this(
        4,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    /**
     * Wraps the bytes in big-endian order with the limit applied at position zero, so readShort
     * sees limit bytes; with a limit of 4, index 2 reads a value and index 3 gives -1.
     */
    constructor(bytes: ByteArray, limit: Int) : this(
        14,
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer
    )

    companion object {

        @JvmStatic
        fun fromConsentCode(code: String?): DispatchHolder {
            val state = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentStates.fromCode(code[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return DispatchHolder(8, state)
        }

        // Target created for the kinds that build their own state.
        private fun initialTarget(kind: Int): Any {
            // Kind 15 nests a kind-16 holder whose own target is a MemoryStore. Kind 25 prepares a
            // recorder with its slots, activity list and listener already set, and any kind not
            // listed gets a connection pool delegate.
            return when (kind) {
                6 -> ArrayDeque<Any>()
                7 -> Bundle()
                11 -> HashMap<Any, Any>()
                15 -> DispatchHolder(16)
                16 -> MemoryStore()
                21 -> LinkedHashMap<Any, Any>()
                25 -> {
                    val recorder = FrameMetricsRecorder()
                    recorder.metrics = arrayOfNulls<SparseIntArray>(9)
                    recorder.activities = ArrayList<WeakReference<Activity>>()
                    recorder.listener = FrameMetricsListener(recorder)
                    recorder.trackingFlags = 1
                    recorder
                }
                else -> ConnectionPoolDelegate(TaskRunnerImpl.INSTANCE, TimeUnit.MINUTES)
            }
        }
    }
}
