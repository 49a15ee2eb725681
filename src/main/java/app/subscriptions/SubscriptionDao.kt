/*
 * Holds four untyped slots that different constructors fill for unrelated jobs, and each method
 * casts them to what its job needs: a view binding from inflate, a Room subscription store, a REST
 * client builder, an active-resource map with reference queue and worker thread, a work-item
 * sender, a ViewPager2 accessibility updater and a team pair. A method works only on an instance
 * built for its job; otherwise a cast fails or it sees null. The REST builder needs
 * constructor(3), then baseUrl, then build, and activate pairs with cleanupReference under the
 * instance lock.
 */
@file:Suppress("UNCHECKED_CAST")

package app.subscriptions

import accessibility.AccessibilityHelper

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBinding as Binding

import channels.ClosedResult
import channels.FailedResult
import channels.ItemChannel

import com.taltanix.bw.root.data.models.BaseTeam
import com.taltanix.bw.root.databinding.AdapterComponentDividerBinding
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.favourites.data.models.core.Subscription
import com.mivenix.favourites.room.SubscriptionDatabase_Impl

import androidx.room.util.query as queryDatabase

import engine.EngineResource
import engine.EngineThreadFactory
import com.bumptech.glide.load.Key
import engine.ResourceListener
import engine.ResourceWeakReference

import okhttp3.OkHttpClient as HttpClient
import okhttp3.HttpUrl as Url
import http.UrlBuilder

import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.channels.ClosedSendChannelException

import launch.CoroutineLauncher

import pager.PreviousPageCommand

import paging.NextPageCommand

import rest.DefaultConverter
import rest.RestClient
import rest.RestPlatform

import androidx.room.RoomDatabase as RoomDatabaseHandle
import androidx.room.RoomSQLiteQuery

import kotlinx.coroutines.CoroutineScope as WorkScope

import tasks.DispatchRunnable

import androidx.viewbinding.ViewBindings

import work.WorkItem
import work.WorkItemProcessor

class SubscriptionDao : Binding {
    // Shared slots; their meaning depends on the constructor that filled them
    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Stores the slots as given; inflate passes root layout, icon, divider binding and title in
     * that order, and the team getters read the teams from third and fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Shares the instance lock with the map step of cleanupReference, so the two never change the
     * map in second at once. A new reference for a key that already had one drops the old
     * reference's resource and clears it, leaving one live entry per key.
     */
    @Synchronized
    fun activate(key: Key?, resource: EngineResource?) {
        val reference = ResourceWeakReference(key, resource, third as ReferenceQueue<Any?>)
        val previous = (second as HashMap<Any?, Any?>).put(key, reference) as ResourceWeakReference?
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Rejects a base URL whose last path segment is not empty: a path of /api/ gives segments api
     * and an empty one, so it passes; /api ends in api and throws.
     */
    fun baseUrl(baseUrl: String?) {
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val builder = UrlBuilder()
        builder.parse(null, baseUrl)
        val url = builder.build()
        val segments = url.pathSegments
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $url")
        }
        second = url
    }

    /**
     * Uses the client in first when set, else a new one. Caller adapter factories from fourth
     * precede the platform defaults; converters start with DefaultConverter(0), then the caller's
     * from third, then the defaults. Both are copied into new lists, so later changes to third or
     * fourth do not reach the returned client.
     */
    fun build(): RestClient {
        if (second as Url? == null) {
            throw IllegalStateException("Base URL required.")
        }
        val client = first as HttpClient?
        val callFactory = client ?: HttpClient()
        val callbackExecutor = RestPlatform.callbackExecutor
        val defaults = RestPlatform.defaults
        val adapterFactories = fourth as ArrayList<Any?>
        val allAdapterFactories = ArrayList<Any?>(adapterFactories)
        val defaultAdapterFactories = defaults.callAdapterFactories(callbackExecutor)
        allAdapterFactories.addAll(defaultAdapterFactories)
        val defaultConverterFactories = defaults.converterFactories()
        val size = defaultConverterFactories.size
        val converterFactories = third as ArrayList<Any?>
        // One slot for DefaultConverter plus both groups: two caller converters and three defaults
        // give six.
        val capacity = converterFactories.size + 1 + size
        val allConverterFactories = ArrayList<Any?>(capacity)
        allConverterFactories.add(DefaultConverter(0))
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(defaultConverterFactories)
        val baseUrl = second as Url
        val unmodifiableConverters = Collections.unmodifiableList(allConverterFactories)
        val unmodifiableAdapters = Collections.unmodifiableList(allAdapterFactories)
        defaultAdapterFactories.size
        return RestClient(callFactory, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor)
    }

    /**
     * Removes the key from the map under the lock even when nothing is reported. The returns
     * inside synchronized leave the whole method, as that block is inline: a non-cacheable
     * reference, or one whose resource activate already set to null, stops there. Otherwise the
     * resource is rewrapped and passed to the listener in fourth after the lock is released; the
     * fallback branch of constructor(kind) leaves fourth null, so it must be assigned first.
     */
    fun cleanupReference(reference: ResourceWeakReference) {
        val resource = synchronized(this) {
            (second as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        val engineResource = EngineResource(resource, true, false, reference.key, fourth as ResourceListener)
        (fourth as ResourceListener).onResourceReleased(reference.key, engineResource)
    }

    /**
     * The mirror of getFirstTeam: FIRST_HOME gives fourth, FIRST_AWAY gives third; an unset slot
     * yields null.
     */
    fun getSecondTeam(teamOrder: TeamOrder): BaseTeam? {
        return when (teamOrder) {
            TeamOrder.FIRST_HOME -> fourth as BaseTeam?
            TeamOrder.FIRST_AWAY -> third as BaseTeam?
        }
    }

    fun getFirstTeam(teamOrder: TeamOrder): BaseTeam? {
        return when (teamOrder) {
            TeamOrder.FIRST_HOME -> third as BaseTeam?
            TeamOrder.FIRST_AWAY -> fourth as BaseTeam?
        }
    }

    /**
     * All rows go through the adapter in second in one transaction. setTransactionSuccessful is
     * reached only if insert returns normally, so a throwing insert makes endTransaction roll back
     * every row of the call.
     */
    fun insertSubscriptions(vararg subscriptions: Subscription) {
        val database: RoomDatabaseHandle = first as SubscriptionDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (second as SubscriptionInsertAdapter).insert(subscriptions)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Enabled is stored as an integer and bound to 1. A null itemId becomes a null entry and no
     * match gives an empty list; the cursor is closed and the pooled query released in finally,
     * also when reading throws.
     */
    fun getEnabledItemIds(): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT itemId FROM Subscription WHERE enabled = ?", 1)
        query.bindLong(1, 1)
        val database: RoomDatabaseHandle = first as SubscriptionDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = queryDatabase(database, query, false, null)
        val ids = try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        return ids
    }

    /**
     * Booleans are bound as 1 or 0, so enabled false matches rows with enabled 0; results are read
     * as in getEnabledItemIds.
     */
    fun getItemIdsBySportTypeEnabled(sport: Int, type: Int, enabled: Boolean): ArrayList<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT itemId FROM Subscription WHERE sport = ? AND type = ? AND enabled = ?", 3)
        query.bindLong(1, sport.toLong())
        query.bindLong(2, type.toLong())
        query.bindLong(3, if (enabled) 1L else 0L)
        val database: RoomDatabaseHandle = first as SubscriptionDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = queryDatabase(database, query, false, null)
        val ids = try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        return ids
    }

    fun getFavouriteItemIds(sport: Int, type: Int): ArrayList<String?> {
        // Favourite is fixed to 1; there is no way to ask for unfavourited rows here.
        val query = RoomSQLiteQuery.acquire("SELECT itemId FROM Subscription WHERE sport = ? AND type = ? AND favourite = ?", 3)
        query.bindLong(1, sport.toLong())
        query.bindLong(2, type.toLong())
        query.bindLong(3, 1)
        val database: RoomDatabaseHandle = first as SubscriptionDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = queryDatabase(database, query, false, null)
        val ids = try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            query.release()
        }
        return ids
    }

    /**
     * trySend does not suspend. A closed channel rethrows its cause, or a
     * ClosedSendChannelException when closed without one; any other failed send throws
     * IllegalStateException. Only a sent item bumps the counter, and it is already in the channel
     * when the processor starts.
     */
    fun send(item: WorkItem?) {
        val result = (third as ItemChannel).trySend(item)
        if (result is ClosedResult) {
            throw result.cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        if (result is FailedResult) {
            throw IllegalStateException("Check failed.")
        }
        // The processor is started only when the counter was zero
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            val processor = WorkItemProcessor(this, null)
            CoroutineLauncher.launch(first as WorkScope, null, null, processor, 3)
        }
    }

    /**
     * Removes all four page actions first, so a pager with no adapter, no items or input disabled
     * ends with none. Next is added unless on the last page and previous unless on the first: with
     * three items, page 0 gets only next, page 2 only previous, page 1 both.
     */
    fun updatePageActions() {
        val pager = fourth as ViewPager2
        var previousId = android.R.id.accessibilityActionPageLeft
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageLeft)
        var isRtl = false
        AccessibilityHelper.notifyStateChanged(pager, 0)
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageRight)
        AccessibilityHelper.notifyStateChanged(pager, 0)
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageUp)
        AccessibilityHelper.notifyStateChanged(pager, 0)
        AccessibilityHelper.removeActionWithId(pager, android.R.id.accessibilityActionPageDown)
        AccessibilityHelper.notifyStateChanged(pager, 0)
        if (pager.adapter == null) {
            return
        }
        val itemCount = pager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!pager.isUserInputEnabled) {
            return
        }
        val orientation = pager.orientation
        val previousCommand = second as PreviousPageCommand
        val nextCommand = first as NextPageCommand
        // Orientation 0 is ViewPager2's horizontal value, where next is page right and previous
        // page left, swapped when layoutDirection is RTL (1); vertical pagers use page down and
        // page up.
        if (orientation == 0) {
            if (pager.layoutDirection == 1) {
                isRtl = true
            }
            val nextId = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                previousId = android.R.id.accessibilityActionPageRight
            }
            if (pager.currentItem < itemCount - 1) {
                AccessibilityHelper.replaceAction(pager, AccessibilityAction(nextId, null as String?), nextCommand)
            }
            if (pager.currentItem > 0) {
                AccessibilityHelper.replaceAction(pager, AccessibilityAction(previousId, null as String?), previousCommand)
            }
        } else {
            if (pager.currentItem < itemCount - 1) {
                AccessibilityHelper.replaceAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageDown, null as String?), nextCommand)
            }
            if (pager.currentItem > 0) {
                AccessibilityHelper.replaceAction(pager, AccessibilityAction(android.R.id.accessibilityActionPageUp, null as String?), previousCommand)
            }
        }
    }

    /**
     * Kind 3 makes the empty converter and adapter lists that build copies. Kind 5 sets four empty
     * maps. Any other kind sets up the resource map, reference queue and single-thread executor,
     * leaving fourth null.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                third = ArrayList<Any?>()
                fourth = ArrayList<Any?>()
            }
            5 -> {
                first = ArrayMap<Any?, Any?>(0)
                second = SparseArray<Any?>()
                third = LongSparseArray<Any?>()
                fourth = ArrayMap<Any?, Any?>(0)
            }
            else -> {
                val executor = Executors.newSingleThreadExecutor(EngineThreadFactory(0))
                second = HashMap<Any?, Any?>()
                third = ReferenceQueue<Any?>()
                first = executor
                // Submitted only after second, third and first are set, so the runnable gets a
                // filled instance.
                executor.execute(DispatchRunnable(2, this))
            }
        }
    }

    constructor(database: SubscriptionDatabase_Impl) {
        first = database
        second = SubscriptionInsertAdapter(database, 0)
        SubscriptionEntityAdapter(database, 0)
        third = SubscriptionStatement(database, 1)
        fourth = SubscriptionStatement(database, 2)
        SubscriptionStatement(database, 3)
        SubscriptionStatement(database, 4)
        SubscriptionStatement(database, 5)
        SubscriptionStatement(database, 6)
        SubscriptionStatement(database, 7)
        SubscriptionStatement(database, 0)
    }

    /**
     * Leaves every slot null: build then throws Base URL required and the team getters return
     * null.
     */
    constructor()

    /** The root view, in first, of an instance made by inflate. */
    override fun getRoot(): android.view.View = first as android.view.View

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, group: ViewGroup?): SubscriptionDao {
            val view = inflater.inflate(2131558462, group, false)
            var missingId = 2131361884
            val icon = ViewBindings.findChildViewById(view, 2131361884) as ImageView?
            if (icon != null) {
                missingId = 2131362306
                val divider = ViewBindings.findChildViewById<android.view.View>(view, 2131362306)
                if (divider != null) {
                    val binding = AdapterComponentDividerBinding.bind(divider)
                    val title = ViewBindings.findChildViewById(view, 2131363498) as TextView?
                    if (title != null) {
                        return SubscriptionDao(view as LinearLayout, icon, binding, title)
                    }
                    missingId = 2131363498
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
