/*
 * Hands TableOpenDelegate the version, table name, entity class name, create statement and a map
 * of column descriptions, plus the database's opened callback and a function that reads its
 * callbacks when called. The map lists the same twelve columns as CREATE_SUBSCRIPTION with the
 * same types. itemId, the one column given false, is also the one nullable column in the
 * statement.
 */
package subscriptions

import app.room.TableOpenDelegate
import com.mivenix.favourites.room.SubscriptionDatabase_Impl

/**
 * Room's open delegate for SubscriptionDatabase (schema version 3): the one `Subscription` table
 * whose columns the DAO's queries and the entity's fields name.
 */
class SubscriptionOpenDelegate(database: SubscriptionDatabase_Impl) : TableOpenDelegate(
    3, "Subscription", "com.mivenix.favourites.data.models.core.Subscription", CREATE_SUBSCRIPTION,
    mapOf(
        column("uuid", "TEXT", true, 1),
        column("platform", "INTEGER", true),
        column("itemId", "TEXT", false),
    ) + listOf("sport", "type", "settings", "enabled", "favourite", "timestamp",
        "set_on_push_server", "delete_after_send", "position").map { column(it, "INTEGER", true) },
    database::opened, { database.callbacks },
) {
    companion object {
        /**
         * IF NOT EXISTS makes this statement do nothing on a database that already has the table.
         */
        const val CREATE_SUBSCRIPTION = "CREATE TABLE IF NOT EXISTS `Subscription` (`uuid` TEXT NOT NULL, " +
            "`platform` INTEGER NOT NULL, `itemId` TEXT, `sport` INTEGER NOT NULL, `type` INTEGER NOT NULL, " +
            "`settings` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, " +
            "`timestamp` INTEGER NOT NULL, `set_on_push_server` INTEGER NOT NULL, " +
            "`delete_after_send` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`uuid`))"
    }
}
