package com.taltanix.bw.io.room

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's open delegate for BetSlipDatabase (schema version 1): creates, drops and validates the
 * one `BetSlipObject` table whose columns BetSlipManager's queries and the entity's fields name.
 */
class BetSlipOpenDelegate(private val database: BetSlipDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_BET_SLIP)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `BetSlipObject`")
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
        val columns = HashMap<String, TableInfo.Column>(8)
        columns["betId"] = TableInfo.Column("betId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        for (name in listOf("eventName", "marketName", "outcomeName", "price", "teamId", "url")) {
            columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        columns["sportId"] = TableInfo.Column("sportId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val expected = TableInfo("BetSlipObject", columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, "BetSlipObject")
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(false,
                "BetSlipObject(storage.BetSlipObject).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private fun callbacks(): List<RoomDatabase.Callback>? = database.callbacks

    companion object {
        const val CREATE_BET_SLIP = "CREATE TABLE IF NOT EXISTS `BetSlipObject` (`betId` TEXT NOT NULL, " +
            "`eventName` TEXT, `marketName` TEXT, `outcomeName` TEXT, `price` TEXT, `teamId` TEXT, " +
            "`sportId` INTEGER, `url` TEXT, PRIMARY KEY(`betId`))"
    }
}
