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
import coroutines.ApplicationScope
import coroutines.CoroutineScopes
import credentials.SubscriptionCredentials
import cursors.CursorColumnUtils
import databases.DatabaseFactory
import app.events.DatabaseUtils
import dispatchers.IoScheduler
import roomdb.RoomSqlQuery
import java.util.concurrent.TimeUnit

object SubscriptionRepository {

    /**
     * One database instance, built on first access of this object, serves every caller.
     */
    val database: SubscriptionDatabase = DatabaseFactory.databaseBuilder(AppConfig.context, BuildConfig.DATABASE_NAME, SubscriptionDatabase::class.java)
            .apply {
                // Migrations chain 1→2→3, so a version-1 database is upgraded in two steps.
                addMigrations(SubscriptionDatabase.MIGRATION_1_2)
                addMigrations(SubscriptionDatabase.MIGRATION_2_3)
                // Lets DAO calls such as those in updateSubscription run on whatever thread calls
                // them, including the main thread.
                allowMainThreadQueries = true
            }
            .build() as SubscriptionDatabase

    val subscriptionsCache = hashMapOf<Int, List<*>>()
    val favouritesCache = hashMapOf<Int, List<*>>()
    val allSubscriptionsCache = hashMapOf<Int, List<*>>()
    val pushSubscriptionsCache = hashMapOf<Int, List<*>>()

    /**
     * The uuid is "sport#type#itemId", so the same sport, type and item always give the same uuid.
     */
    fun createSubscription(sport: Sport, type: Type, itemId: String, enabled: Boolean, favourite: Boolean): Subscription {
        val settings = NotificationSettings.getCurrentSettings(sport, type)
        // nanoTime is a monotonic counter, not wall-clock time.
        val timestamp = System.nanoTime()
        // Truncates to microseconds, e.g. 5_000_000_123 ns becomes 5_000_000 µs.
        val micro = TimeUnit.MICROSECONDS.convert(timestamp, TimeUnit.NANOSECONDS)
        // The last argument is position 1_000_000.
        return Subscription("$sport#$type#$itemId", itemId, sport.id, type.id, settings, enabled, favourite, micro, false, 1000 * 1000)
    }

    /**
     * All four caches share one key, so one sport/type pair is cleared in every cache together.
     */
    fun invalidateCache(sport: Sport, type: Type) {
        favouritesCache.remove(cacheKey(sport, type))
        subscriptionsCache.remove(cacheKey(sport, type))
        allSubscriptionsCache.remove(cacheKey(sport, type))
        pushSubscriptionsCache.remove(cacheKey(sport, type))

        refreshSport(sport)
    }

    /**
     * On a miss the DAO result is cached, including an empty list, so an empty result is not
     * queried again until invalidateCache.
     */
    @Synchronized
    fun getSubscriptions(sport: Sport, type: Type) =
            allSubscriptionsCache[cacheKey(sport, type)] ?: run {
                // Passes false as the last DAO argument, where getFavourites passes true.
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
        // The handler is bound to the main looper even when this runs on another thread.
        val handler = Handler(Looper.getMainLooper())
        CoroutineScopes.launch(CoroutineScopes.scopeOf(IoScheduler.INSTANCE), null, null, SubscriptionSyncJob(handler, subscriptionInterface, null), 3)
    }

    fun getPushServerSubscriptions(): java.util.ArrayList<Subscription> {
        val dao = database.subscriptionDao()
        // Reads only rows whose set_on_push_server column equals the bound value 1.
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM Subscription WHERE set_on_push_server = ?")
        query.bindLong(0, 1)
        val db = dao.db
        db.assertNotSuspendingTransaction()
        val cursor = DatabaseUtils.query(db, query)
        val list: java.util.ArrayList<Subscription>
        try {
            // Throws if a column is absent, before any row is read.
            val uuidIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "uuid")
            val platformIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "platform")
            val itemIdIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "itemId")
            val sportIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "sport")
            val typeIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "type")
            val settingsIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "settings")
            val enabledIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "enabled")
            val favouriteIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "favourite")
            val timestampIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "timestamp")
            val setOnPushServerIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "set_on_push_server")
            val deleteAfterSendIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "delete_after_send")
            val positionIndex = CursorColumnUtils.getColumnIndexOrThrow(cursor, "position")
            // Sized to the row count, so it never grows while rows are copied.
            list = java.util.ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL uuid or itemId stays null rather than becoming an empty string.
                val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                val itemId = if (cursor.isNull(itemIdIndex)) null else cursor.getString(itemIdIndex)
                val sport = cursor.getInt(sportIndex)
                val type = cursor.getInt(typeIndex)
                val settings = cursor.getInt(settingsIndex)
                // Booleans are stored as integers: any non-zero value reads as true.
                val enabled = cursor.getInt(enabledIndex) != 0
                val favourite = cursor.getInt(favouriteIndex) != 0
                val timestamp = cursor.getLong(timestampIndex)
                val setOnPushServer = cursor.getInt(setOnPushServerIndex) != 0
                val position = cursor.getInt(positionIndex)
                val subscription = Subscription(uuid, itemId, sport, type, settings, enabled, favourite, timestamp, setOnPushServer, position)
                // platform and deleteAfterSend are not constructor parameters, so they are set
                // afterwards.
                subscription.platform = cursor.getInt(platformIndex)
                subscription.deleteAfterSend = cursor.getInt(deleteAfterSendIndex) != 0
                list.add(subscription)
            }
        } finally {
            // Runs even when a column lookup throws, so the cursor and query are always released.
            cursor.close()
            query.release()
        }
        return list
    }

    @Synchronized
    fun notifyFavouriteListener(subscriptionInterface: MessageCallback) {
        val handler = Handler(Looper.getMainLooper())
        CoroutineScopes.launch(CoroutineScopes.scopeOf(IoScheduler.INSTANCE), null, null, SubscriptionListJob(handler, subscriptionInterface, null), 3)
    }

    // Combines the sport and type ids into a single cache key.
    fun cacheKey(sport: Sport, type: Type) = sport.id * 10 + type.id

    fun refreshSport(sport: Sport?) {
        // A null sport does nothing.
        if (sport == null) {
            return
        }

        CoroutineScopes.launch(ApplicationScope.INSTANCE, IoScheduler.INSTANCE, null, SubscriptionLoader(sport, null), 2)
    }

    @Synchronized
    fun removeByUuids(uuids: java.util.ArrayList<String>) {
        // An empty list launches no job.
        if (uuids.isNotEmpty()) {
            CoroutineScopes.launch(CoroutineScopes.scopeOf(IoScheduler.INSTANCE), null, null, SubscriptionClearJob(uuids, null), 3)
        }
    }

    fun updateSubscription(sport: Sport, type: Type, id: String, favourite: Boolean, enabled: Boolean) {
        // Writes first, then drops the caches so the adapter's refresh reads the new row.
        database.subscriptionDao().insertSubscriptions(createSubscription(sport, type, id, enabled, favourite))
        invalidateCache(sport, type)
        SportsAdapter.notifyDataChanged()
    }
}
