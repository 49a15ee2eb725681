package com.taltanix.bw.io.room

import app.room.TableOpenDelegate

/**
 * Room's open delegate for BetSlipDatabase (schema version 1): the one `BetSlipObject` table whose
 * columns BetSlipManager's queries and the entity's fields name.
 */
class BetSlipOpenDelegate(database: BetSlipDatabase_Impl) : TableOpenDelegate(
    1, "BetSlipObject", "storage.BetSlipObject", CREATE_BET_SLIP,
    mapOf(column("betId", "TEXT", true, 1)) +
        listOf("eventName", "marketName", "outcomeName", "price", "teamId", "url").map { column(it, "TEXT", false) } +
        column("sportId", "INTEGER", false),
    database::opened, { database.callbacks },
) {
    companion object {
        const val CREATE_BET_SLIP = "CREATE TABLE IF NOT EXISTS `BetSlipObject` (`betId` TEXT NOT NULL, " +
            "`eventName` TEXT, `marketName` TEXT, `outcomeName` TEXT, `price` TEXT, `teamId` TEXT, " +
            "`sportId` INTEGER, `url` TEXT, PRIMARY KEY(`betId`))"
    }
}
