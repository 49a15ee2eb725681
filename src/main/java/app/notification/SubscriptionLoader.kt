/*
 * Calls SubscriptionRepository's getters for the match, team and stage subscriptions of one sport.
 * If no favourite stage list is cached after that, it runs a blocking Room query on the calling
 * thread and stores the mapped rows under that cache key. The query is bound and executed by hand,
 * and each row is mapped column by column into a Subscription.
 */
package app.notification

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.core.Subscription

/**
 * Fills the subscription caches of [SubscriptionRepository] for a given [sport].
 */
class SubscriptionLoader(val sport: Sport) {

    /**
     * Loads match, team and stage subscriptions, then reads the favourite stage
     * subscriptions from the database if they are not cached yet.
     */
    fun load() {
        SubscriptionRepository.getSubscriptions(sport, Type.MATCH)
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.MATCH)
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.TEAM)
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.STAGE)
        val key = SubscriptionRepository.cacheKey(sport, Type.STAGE)
        val cache = SubscriptionRepository.pushSubscriptionsCache
        // The query runs only when nothing is cached under the stage key. An empty result is still
        // stored, so later calls skip the query.
        if (cache[key] == null) {
            val dao = SubscriptionRepository.database.subscriptionDao()
            // The second argument is the number of ? placeholders. Bindings use 1-based positions:
            // sport id, stage type id, and 1 so only favourite rows are returned.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM Subscription WHERE sport = ? AND type = ? AND favourite = ?",
                3
            )
            query.bindLong(1, sport.id.toLong())
            query.bindLong(2, Type.STAGE.id.toLong())
            query.bindLong(3, 1)
            val database = dao.first as RoomDatabase
            // Room throws here if the calling thread is inside a suspending transaction.
            database.assertNotSuspendingTransaction()
            val cursor: Cursor = queryDatabase(database, query, false, null)
            val subscriptions = try {
                // Each lookup throws IllegalArgumentException if the column is missing from the
                // result set, before any row is read.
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
                val list = ArrayList<Subscription>(cursor.count)
                while (cursor.moveToNext()) {
                    // A row with a null uuid throws NullPointerException at the !! below, which
                    // aborts the whole load.
                    val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                    val itemId = if (cursor.isNull(itemIdIndex)) null else cursor.getString(itemIdIndex)
                    // Integer columns map to true whenever their value is not 0.
                    val subscription = Subscription(
                        uuid!!,
                        itemId,
                        cursor.getInt(sportIndex),
                        cursor.getInt(typeIndex),
                        cursor.getInt(settingsIndex),
                        cursor.getInt(enabledIndex) != 0,
                        cursor.getInt(favouriteIndex) != 0,
                        cursor.getLong(timestampIndex),
                        cursor.getInt(setOnPushServerIndex) != 0,
                        cursor.getInt(positionIndex)
                    )
                    // platform and deleteAfterSend are not constructor parameters, so they are set
                    // on the object afterwards.
                    subscription.platform = cursor.getInt(platformIndex)
                    subscription.deleteAfterSend = cursor.getInt(deleteAfterSendIndex) != 0
                    list.add(subscription)
                }
                list
            } finally {
                // This block runs even when mapping throws, so the cursor is closed and the query
                // is returned to Room's pool.
                cursor.close()
                query.release()
            }
            cache[key] = subscriptions
        }
    }
}
