package app.subscriptions

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivenix.favourites.data.models.core.Platform

/**
 * SubscriptionDatabase's migrations (MIGRATION_1_2 is kind 0, MIGRATION_2_3 kind 1). Each adds one
 * of the two Subscription columns the entity's constructor doesn't take: version 2 added
 * `platform` (the entity's default, Platform.ANDROID, for existing rows), version 3
 * `delete_after_send` (false).
 */
class FunctionObserver(startVersion: Int, endVersion: Int, private val kind: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        when (kind) {
            0 -> db.execSQL("ALTER TABLE `Subscription` ADD COLUMN `platform` INTEGER NOT NULL DEFAULT " + Platform.ANDROID.toInt())
            else -> db.execSQL("ALTER TABLE `Subscription` ADD COLUMN `delete_after_send` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
