/*
 * Builds the favourites Room database with both migrations on Robolectric's SQLite and inserts
 * subscriptions, one of them twice. It then checks the DAO queries by sport and type, runs the
 * DAO's shared update statement, and reads the rows still unset with raw SQL.
 */
package app.subscriptions

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.SharedSQLiteStatement
import com.mivenix.favourites.data.models.core.Subscription
import com.mivenix.favourites.room.SubscriptionDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The favourites database as SubscriptionRepository builds it, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionDatabaseTest {

    @Test
    fun storesSubscriptionsAndAnswersTheDaoQueries() {
        val context = RuntimeEnvironment.getApplication()
        // Room rejects DAO calls on the main thread unless allowMainThreadQueries is set, and the
        // test calls the DAO directly on its own thread.
        val database = Room.databaseBuilder(context, SubscriptionDatabase::class.java, "subscriptions-test")
            .addMigrations(SubscriptionDatabase.MIGRATION_1_2)
            .addMigrations(SubscriptionDatabase.MIGRATION_2_3)
            .allowMainThreadQueries()
            .build()
        val dao = database.subscriptionDao()
        // sport 1, type 0: a favourite match and a plain subscription; a team of another type.
        dao.insertSubscriptions(
            Subscription("1#0#m1", "m1", 1, 0, 3, true, true, 10L, false, 1),
            Subscription("1#0#m2", "m2", 1, 0, 3, false, false, 11L, false, 2),
            Subscription("1#1#t1", "t1", 1, 1, 3, true, true, 12L, false, 3),
        )
        // The same uuid replaces the stored row.
        dao.insertSubscriptions(Subscription("1#0#m2", "m2", 1, 0, 3, true, false, 13L, false, 2))

        // After the replacement all three rows count as enabled; toSet ignores the order the query
        // returns them in.
        assertEquals(setOf("m1", "m2", "t1"), dao.getEnabledItemIds().toSet())
        assertEquals(listOf("m1"), dao.getFavouriteItemIds(1, 0))
        assertEquals(setOf("m1", "m2"), dao.getItemIdsBySportTypeEnabled(1, 0, true).toSet())
        // Once m2 is replaced, sport 1 type 0 has no rows for the false flag.
        assertEquals(emptyList<String>(), dao.getItemIdsBySportTypeEnabled(1, 0, false))

        // The shared statement SubscriptionClearJob runs marks a row as set on the push server.
        val statement = dao.third as SharedSQLiteStatement
        // acquire hands out the shared statement, which must go back through release once it has
        // run.
        val update: SupportSQLiteStatement = statement.acquire()
        // Binds 1 to the first placeholder and the uuid to the second, so exactly one row, m1,
        // matches.
        update.bindLong(1, 1)
        update.bindString(2, "1#0#m1")
        assertEquals(1, update.executeUpdateDelete())
        statement.release(update)
        val pending = database.openHelper.readableDatabase
            .query("SELECT uuid FROM Subscription WHERE set_on_push_server = 0 ORDER BY uuid").use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
            }
        // Only m1 was changed, so the other two uuids stay pending, in the order the query sorts
        // them.
        assertEquals(listOf("1#0#m2", "1#1#t1"), pending)
        database.close()
    }
}
