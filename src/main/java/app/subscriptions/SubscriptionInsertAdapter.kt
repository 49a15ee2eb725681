/*
 * Maps a Subscription entity onto the twelve placeholders of an insert-or-replace statement.
 * createQuery gives the SQL, and bind fills each placeholder by its one-based index, in the column
 * order the SQL lists.
 */
package app.subscriptions

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.mivenix.favourites.data.models.core.Subscription

/**
 * Writes Subscription rows for SubscriptionDao.insertSubscriptions. The uuid is built from sport,
 * type and item, so a row for the same item replaces the stored one.
 */
class SubscriptionInsertAdapter(database: RoomDatabase, kind: Int) : EntityInsertionAdapter<Subscription>(database) {

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Subscription` (`uuid`,`platform`,`itemId`,`sport`,`type`,`settings`,`enabled`,`favourite`,`timestamp`,`set_on_push_server`,`delete_after_send`,`position`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Placeholder indexes start at 1 and must stay in step with the column list in createQuery.
     * Moving a column in one place but not the other writes values into the wrong columns.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Subscription) {
        statement.bindString(1, entity.uuid)
        statement.bindLong(2, entity.platform.toLong())
        // A null itemId is written as SQL NULL through bindNull rather than bound as a string.
        if (entity.itemId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.itemId)
        }
        statement.bindLong(4, entity.sport.toLong())
        statement.bindLong(5, entity.type.toLong())
        statement.bindLong(6, entity.settings.toLong())
        // Booleans are stored as 1 or 0.
        statement.bindLong(7, if (entity.enabled) 1L else 0L)
        statement.bindLong(8, if (entity.favourite) 1L else 0L)
        statement.bindLong(9, entity.timestamp)
        statement.bindLong(10, if (entity.setOnPushServer) 1L else 0L)
        statement.bindLong(11, if (entity.deleteAfterSend) 1L else 0L)
        statement.bindLong(12, entity.position.toLong())
    }
}
