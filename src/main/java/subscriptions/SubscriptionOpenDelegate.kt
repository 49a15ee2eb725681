package subscriptions

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivenix.favourites.room.SubscriptionDatabase_Impl

/**
 * Room's open delegate for SubscriptionDatabase (schema version 3): creates, drops and validates
 * the one `Subscription` table whose columns the DAO's queries and the entity's fields name.
 */
class SubscriptionOpenDelegate(private val database: SubscriptionDatabase_Impl) : RoomOpenHelper.Delegate(3) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_SUBSCRIPTION)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Subscription`")
        callbacks()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        callbacks()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.opened(db)
        callbacks()?.forEach { it.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val columns = HashMap<String, TableInfo.Column>(12)
        columns["uuid"] = TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        columns["platform"] = TableInfo.Column("platform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["itemId"] = TableInfo.Column("itemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        for (name in listOf("sport", "type", "settings", "enabled", "favourite", "timestamp",
                "set_on_push_server", "delete_after_send", "position")) {
            columns[name] = TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        val expected = TableInfo("Subscription", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "Subscription")
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(false,
                "Subscription(com.mivenix.favourites.data.models.core.Subscription).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private fun callbacks(): List<RoomDatabase.Callback>? = database.callbacks

    companion object {
        const val CREATE_SUBSCRIPTION = "CREATE TABLE IF NOT EXISTS `Subscription` (`uuid` TEXT NOT NULL, " +
            "`platform` INTEGER NOT NULL, `itemId` TEXT, `sport` INTEGER NOT NULL, `type` INTEGER NOT NULL, " +
            "`settings` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, " +
            "`timestamp` INTEGER NOT NULL, `set_on_push_server` INTEGER NOT NULL, " +
            "`delete_after_send` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
    }
}
