/*
 * Room builds the insert statement from createQuery's text and calls bind for each entity before
 * running it. bind fills the eight placeholders in the column order the query lists.
 */
package statements

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import storage.BetSlipObject

/**
 * Writes BetSlipObject rows for BetSlipManager.addBet, with Room's default conflict rule (a betId
 * already stored aborts the insert; the manager skips ids already on the slip).
 */
class BetSlipInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<BetSlipObject>(database) {

    override fun createQuery(): String =
        "INSERT OR ABORT INTO `BetSlipObject` (`betId`,`eventName`,`marketName`,`outcomeName`,`price`,`teamId`,`sportId`,`url`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: BetSlipObject) {
        statement.bindString(1, entity.betId)
        bindText(statement, 2, entity.eventName)
        bindText(statement, 3, entity.marketName)
        bindText(statement, 4, entity.outcomeName)
        bindText(statement, 5, entity.price)
        bindText(statement, 6, entity.teamId)
        val sportId = entity.sportId
        // sportId is widened to Long because SQLite binds integers as 64-bit values; a null id is
        // stored as NULL in column 7.
        if (sportId == null) statement.bindNull(7) else statement.bindLong(7, sportId.toLong())
        bindText(statement, 8, entity.url)
    }

    /**
     * bindString takes a non-null String, so missing text is stored as SQL NULL instead.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }
}
