/*
 * Implements the Room database for the single "Subscription" table. createOpenHelper wires in
 * SubscriptionOpenDelegate, which calls opened() once the database is open to store the connection
 * and set up the invalidation tracker. The DAO is created lazily, at most once. No auto-migrations
 * or auto-migration specs are declared, and the DAO needs no type converters.
 */
package com.mivenix.favourites.room

import androidx.room.DatabaseConfiguration
import app.room.clearTables
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.subscriptions.SubscriptionDao
import subscriptions.SubscriptionOpenDelegate
import java.util.Collections

class SubscriptionDatabase_Impl : SubscriptionDatabase() {
    /**
     * The field is volatile so that the unlocked read in subscriptionDao sees a DAO published by
     * another thread.
     */
    @Volatile
    @JvmField
    var _subscriptionDao: SubscriptionDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper receives the delegate and two fixed schema hash strings, which Room
        // checks against the stored schema identity when the database opens.
        val openHelper = config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(
                    RoomOpenHelper(
                        config, SubscriptionOpenDelegate(this),
                        "70f3c4c958dec5a3129a586af90dfd0b", "46d121d18b7f5d38a913d331833f0fa5"
                    )
                ).build()
        )

        return openHelper
    }

    /**
     * Clearing covers only the "Subscription" table, the one table this database declares.
     */
    override fun clearAllTables() = clearTables(this, "Subscription")

    /** For the open delegate: the opened database and the invalidation tracker's set-up. */
    internal fun opened(db: SupportSQLiteDatabase) {
        // The connection is stored first so that later queries use it, and the invalidation
        // tracker is then set up on that same connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * This exposes the inherited callback list to the open delegate.
     */
    internal val callbacks: List<Callback>?
        get() = mCallbacks

    override fun createInvalidationTracker(): InvalidationTracker {
        // The shadow-table and view maps are empty, so only "Subscription" itself is tracked for
        // changes.
        return InvalidationTracker(
            this, HashMap(0), HashMap<String, Set<String>>(0),
            "Subscription"
        )
    }

    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val map = HashMap<Class<*>, List<Class<*>>>()
        map.put(SubscriptionDao::class.java, Collections.emptyList())
        return map
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        val hashSet = HashSet<Class<out AutoMigrationSpec>>()
        return hashSet
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        val autoMigrations = mutableListOf<Migration>()
        return autoMigrations
    }

    override fun subscriptionDao(): SubscriptionDao {
            // This is double-checked locking: the fast path skips the lock, and the second check
            // inside the lock ensures that racing threads create only one DAO.
            if (_subscriptionDao != null) {
                return _subscriptionDao!!
            } else {
                synchronized(this) {
                    if (_subscriptionDao == null) {
                        _subscriptionDao = SubscriptionDao(this)
                    }
                    return _subscriptionDao!!
                }
            }
        }
}
