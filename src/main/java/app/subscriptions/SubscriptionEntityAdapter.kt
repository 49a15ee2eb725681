package app.subscriptions

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.mivenix.favourites.data.models.core.Subscription

/**
 * Room's deletion adapter for Subscription rows, by their primary key uuid. SubscriptionDao builds
 * it with the insertion adapter; no DAO method in the tree uses it.
 */
class SubscriptionEntityAdapter(database: RoomDatabase, kind: Int) : EntityDeletionOrUpdateAdapter<Subscription>(database) {

    override fun createQuery(): String = "DELETE FROM `Subscription` WHERE `uuid` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: Subscription) {
        statement.bindString(1, entity.uuid)
    }
}
