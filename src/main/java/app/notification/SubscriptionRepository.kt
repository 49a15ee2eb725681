/*
 * Keeps subscription rows for each sport and type in a Room database and serves them through
 * in-memory lists keyed by cacheKey. Getters return the cached list, or query the DAO once and
 * store the result. Writers insert rows and then call invalidateCache, which drops every cache for
 * that key and starts a background reload of the sport. Sync, list and clear jobs are launched on
 * the IO dispatcher, and the sync and list jobs are also given a main-looper Handler.
 */
package app.notification

import android.os.Handler
import android.os.Looper
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.core.BuildConfig
import com.mivenix.favourites.data.models.core.NotificationSettings
import com.mivenix.favourites.data.models.core.Subscription
import com.mivenix.favourites.room.SubscriptionDatabase
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.credentials.SubscriptionCredentials
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import java.util.concurrent.TimeUnit

object SubscriptionRepository {

    /**
     * Built on first use of the object, so AppConfig.context must be ready by then. The two
     * migrations upgrade databases from versions 1 and 2. Main-thread queries are allowed because
     * the getters and inserts here run on the caller's thread.
     */
    @JvmField val database: SubscriptionDatabase = Room.databaseBuilder(AppConfig.context, SubscriptionDatabase::class.java, BuildConfig.DATABASE_NAME)
            .apply {
                addMigrations(SubscriptionDatabase.MIGRATION_1_2)
                addMigrations(SubscriptionDatabase.MIGRATION_2_3)
                allowMainThreadQueries()
            }
            .build()

    val subscriptionsCache = hashMapOf<Int, List<*>>()
    val favouritesCache = hashMapOf<Int, List<*>>()
    val allSubscriptionsCache = hashMapOf<Int, List<*>>()
    /**
     * Unlike the other three, this map is concurrent; within this object it is only cleared, in
     * invalidateCache.
     */
    val pushSubscriptionsCache = java.util.concurrent.ConcurrentHashMap<Int, List<*>>()

    /**
     * The uuid is "sport#type#itemId", so writing the same item for the same sport and type again
     * yields the same uuid.
     */
    fun createSubscription(sport: Sport, type: Type, itemId: String, enabled: Boolean, favourite: Boolean): Subscription {
        val settings = NotificationSettings.getCurrentSettings(sport, type)
        // Wall-clock time in milliseconds since the epoch.
        val timestamp = System.currentTimeMillis()
        // Converts to microseconds, e.g. 5_000 ms becomes 5_000_000 µs.
        val micro = TimeUnit.MICROSECONDS.convert(timestamp, TimeUnit.MILLISECONDS)
        // Each new row starts not set on the push server, with position 1000 * 1000 = 1,000,000.
        return Subscription("$sport#$type#$itemId", itemId, sport.id, type.id, settings, enabled, favourite, micro, false, 1000 * 1000)
    }

    @Synchronized
    fun invalidateCache(sport: Sport, type: Type) {
        // Key example: sport id 3 with type id 2 gives 3 * 10 + 2 = 32.
        favouritesCache.remove(cacheKey(sport, type))
        subscriptionsCache.remove(cacheKey(sport, type))
        allSubscriptionsCache.remove(cacheKey(sport, type))
        pushSubscriptionsCache.remove(cacheKey(sport, type))

        // The reload is launched but not awaited, so this returns before it finishes.
        refreshSport(sport)
    }

    @Synchronized
    fun getSubscriptions(sport: Sport, type: Type) =
            allSubscriptionsCache[cacheKey(sport, type)] ?: run {
                // A stored list, even an empty one, is reused until invalidateCache removes the
                // key. This getter asks for rows with the enabled flag false, and getFavourites
                // asks for true.
                val items = database.subscriptionDao().getItemIdsBySportTypeEnabled(sport.id, type.id, false)
                allSubscriptionsCache[cacheKey(sport, type)] = items
                items
            }

    @Synchronized
    fun getFavourites(sport: Sport, type: Type) =
            favouritesCache[cacheKey(sport, type)] ?: run {
                val items = database.subscriptionDao().getItemIdsBySportTypeEnabled(sport.id, type.id, true)
                favouritesCache[cacheKey(sport, type)] = items
                items
            }

    @Synchronized
    fun getSubscriptionsByItem(sport: Sport, type: Type) =
            subscriptionsCache[cacheKey(sport, type)] ?: run {
                val items = database.subscriptionDao().getFavouriteItemIds(sport.id, type.id)
                subscriptionsCache[cacheKey(sport, type)] = items
                items
            }

    @Synchronized
    fun notifySubscriptionListener(subscriptionInterface: SubscriptionCredentials) {
        val handler = Handler(Looper.getMainLooper())
        // Starts the sync job on a fresh IO scope without waiting for it; the job gets the
        // main-looper handler and the callback.
        CoroutineScope(Dispatchers.IO).launch(block = SubscriptionSyncJob(handler, subscriptionInterface, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Maps each row not yet set on the push server field by field, including platform and
     * deleteAfterSend, which are assigned after construction.
     */
    fun getPushServerSubscriptions(): java.util.ArrayList<Subscription> {
        val dao = database.subscriptionDao()
        // Reads only rows whose set_on_push_server column equals the bound value 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Subscription WHERE set_on_push_server = ?", 1)
        query.bindLong(1, 0)
        // The cast throws ClassCastException if dao.first is not a RoomDatabase.
        val db = dao.first as RoomDatabase
        db.assertNotSuspendingTransaction()
        val cursor = queryDatabase(db, query, false, null)
        val list: java.util.ArrayList<Subscription>
        try {
            val uuidIndex = getColumnIndexOrThrow(cursor, "uuid")
            val platformIndex = getColumnIndexOrThrow(cursor, "platform")
            val itemIdIndex = getColumnIndexOrThrow(cursor, "itemId")
            val sportIndex = getColumnIndexOrThrow(cursor, "sport")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val settingsIndex = getColumnIndexOrThrow(cursor, "settings")
            val enabledIndex = getColumnIndexOrThrow(cursor, "enabled")
            val favouriteIndex = getColumnIndexOrThrow(cursor, "favourite")
            val timestampIndex = getColumnIndexOrThrow(cursor, "timestamp")
            val setOnPushServerIndex = getColumnIndexOrThrow(cursor, "set_on_push_server")
            val deleteAfterSendIndex = getColumnIndexOrThrow(cursor, "delete_after_send")
            val positionIndex = getColumnIndexOrThrow(cursor, "position")
            list = java.util.ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // uuid is forced non-null when the Subscription is built, so a row with a null
                // uuid throws and the whole read fails.
                val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val itemId = if (cursor.isNull(itemIdIndex)) null else cursor.getString(itemIdIndex)
                val sport = cursor.getInt(sportIndex)
                val type = cursor.getInt(typeIndex)
                val settings = cursor.getInt(settingsIndex)
                val enabled = cursor.getInt(enabledIndex) != 0
                val favourite = cursor.getInt(favouriteIndex) != 0
                val timestamp = cursor.getLong(timestampIndex)
                val setOnPushServer = cursor.getInt(setOnPushServerIndex) != 0
                val position = cursor.getInt(positionIndex)
                val subscription = Subscription(uuid!!, itemId, sport, type, settings, enabled, favourite, timestamp, setOnPushServer, position)
                subscription.platform = cursor.getInt(platformIndex)
                subscription.deleteAfterSend = cursor.getInt(deleteAfterSendIndex) != 0
                list.add(subscription)
            }
        } finally {
            // Runs even when a column is missing or a row throws, closing the cursor and handing
            // the query back to Room's pool.
            cursor.close()
            query.release()
        }
        return list
    }

    @Synchronized
    fun notifyFavouriteListener(subscriptionInterface: MessageCallback) {
        val handler = Handler(Looper.getMainLooper())
        CoroutineScope(Dispatchers.IO).launch(block = SubscriptionListJob(handler, subscriptionInterface, null) as suspend CoroutineScope.() -> Unit)
    }

    // Combines the sport and type ids into a single cache key.
    fun cacheKey(sport: Sport, type: Type) = sport.id * 10 + type.id

    fun refreshSport(sport: Sport?) {
        // A null sport triggers no reload.
        if (sport == null) {
            return
        }

        // GlobalScope ties the load to no lifecycle.
        GlobalScope.launch(Dispatchers.IO) { SubscriptionLoader(sport).load() }
    }

    @Synchronized
    fun removeByUuids(uuids: java.util.ArrayList<String>) {
        // An empty list starts no clear job.
        if (uuids.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch(block = SubscriptionClearJob(uuids, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun updateSubscription(sport: Sport, type: Type, id: String, favourite: Boolean, enabled: Boolean) {
        database.subscriptionDao().insertSubscriptions(createSubscription(sport, type, id, enabled, favourite))
        invalidateCache(sport, type)
        SportsAdapter.notifyDataChanged()
    }

    /** Adds the items as plain (non-enabled, non-favourite) subscriptions, in one batch. */
    fun subscribeItems(itemIds: ArrayList<String>, sport: Sport, type: Type) {
        // Runs on the caller's thread: one insert per item, then one invalidation and redraw.
        SubscribeItemsJob(itemIds, sport, type).run()
    }
}
