/*
 * Supplies BetSlipDatabase with Room's open helper, invalidation tracker and DAO for its single
 * BetSlipObject table. createOpenHelper hands BetSlipOpenDelegate to Room, and the delegate calls
 * back into opened and reads callbacks once the database opens. betSlipDao builds one
 * DateOfBirthBinding on first use and returns that same instance afterwards.
 */
package com.taltanix.bw.io.room

import androidx.room.DatabaseConfiguration
import app.room.clearTables
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.DateOfBirthBinding

/**
 * The Room database Room would generate for BetSlipDatabase: builds the open helper over
 * BetSlipOpenDelegate and creates the DAO lazily.
 */
class BetSlipDatabase_Impl : BetSlipDatabase() {
    /**
     * Volatile so the unlocked read in betSlipDao sees a DAO another thread built under the lock.
     */
    @Volatile
    private var _betSlipDao: DateOfBirthBinding? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(
                    RoomOpenHelper(
                        config, BetSlipOpenDelegate(this),
                        "4b8f0c0e6f2a4d3c9a1e7b5d2c8f6a10", "9d3e5a7c1b2f4e6a8c0d2b4f6e8a0c12"
                    )
                ).build()
        )
    }

    /**
     * Only the BetSlipObject table is emptied, as it is the only table the schema creates.
     */
    override fun clearAllTables() = clearTables(this, "BetSlipObject")

    /** For the open delegate: the opened database and the invalidation tracker's set-up. */
    internal fun opened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    internal val callbacks: List<Callback>?
        get() = mCallbacks

    /**
     * The empty maps mean no shadow tables and no views, so BetSlipObject is the only table
     * observed.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap<String, Set<String>>(0), "BetSlipObject")

    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> =
        hashMapOf(DateOfBirthBinding::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
        mutableListOf()

    override fun betSlipDao(): DateOfBirthBinding {
        // This is the fast path with no lock once the DAO exists; the null check repeated under
        // the lock keeps two racing threads from each building one.
        _betSlipDao?.let { return it }
        synchronized(this) {
            if (_betSlipDao == null) {
                _betSlipDao = DateOfBirthBinding(this)
            }
            return _betSlipDao!!
        }
    }
}
