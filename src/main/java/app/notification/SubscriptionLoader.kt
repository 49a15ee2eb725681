package app.notification

import android.database.Cursor
import app.cursor.CursorColumns
import app.sql.SqlQuery
import app.sqlutil.QueryRunner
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
        // The first four calls fill the other caches, and their order here matters only for which
        // caches exist afterwards. Only the favourite stage list is read directly below.
        SubscriptionRepository.getSubscriptions(sport, Type.MATCH)
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.MATCH)
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.TEAM)
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.STAGE)
        val key = SubscriptionRepository.cacheKey(sport, Type.STAGE)
        val cache = SubscriptionRepository.pushSubscriptionsCache
        // An empty result is cached as an empty list, which is not null, so it is not queried
        // again.
        if (cache[key] == null) {
            val dao = SubscriptionRepository.database.subscriptionDao()
            val query = SqlQuery.acquire(
                3,
                "SELECT * FROM Subscription WHERE sport = ? AND type = ? AND favourite = ?"
            )
            // Bind positions are 1-based and follow the placeholders: sport, type, then favourite
            // = 1.
            query.bind(sport.id, 1)
            query.bind(Type.STAGE.id, 2)
            query.bind(1, 3)
            val database = dao.db
            database.assertNotInTransaction()
            val cursor: Cursor = QueryRunner.query(database, query)
            // The column lookups throw if a column is absent. The finally block still closes the
            // cursor and releases the query on that path.
            val subscriptions = try {
                val uuidIndex = CursorColumns.indexOrThrow(cursor, "uuid")
                val platformIndex = CursorColumns.indexOrThrow(cursor, "platform")
                val itemIdIndex = CursorColumns.indexOrThrow(cursor, "itemId")
                val sportIndex = CursorColumns.indexOrThrow(cursor, "sport")
                val typeIndex = CursorColumns.indexOrThrow(cursor, "type")
                val settingsIndex = CursorColumns.indexOrThrow(cursor, "settings")
                val enabledIndex = CursorColumns.indexOrThrow(cursor, "enabled")
                val favouriteIndex = CursorColumns.indexOrThrow(cursor, "favourite")
                val timestampIndex = CursorColumns.indexOrThrow(cursor, "timestamp")
                val setOnPushServerIndex = CursorColumns.indexOrThrow(cursor, "set_on_push_server")
                val deleteAfterSendIndex = CursorColumns.indexOrThrow(cursor, "delete_after_send")
                val positionIndex = CursorColumns.indexOrThrow(cursor, "position")
                val list = ArrayList<Subscription>(cursor.count)
                while (cursor.moveToNext()) {
                    // Only uuid and itemId are read as nullable. The other columns are read as
                    // numbers, and 0/1 values become booleans.
                    val uuid = if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                    val itemId = if (cursor.isNull(itemIdIndex)) null else cursor.getString(itemIdIndex)
                    val subscription = Subscription(
                        uuid,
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
                    // These two fields are not constructor parameters, so they are set after
                    // construction.
                    subscription.platform = cursor.getInt(platformIndex)
                    subscription.deleteAfterSend = cursor.getInt(deleteAfterSendIndex) != 0
                    list.add(subscription)
                }
                list
            } finally {
                cursor.close()
                query.release()
            }
            cache[key] = subscriptions
        }
    }
}
