package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import statements.BetSlipInsertAdapter
import statements.DeleteAllStatement
import statements.DeleteByBetIdStatement
import storage.BetSlipObject

/**
 * The bet slip's DAO, under the name BetSlipDatabase gives it. BetSlipManager runs its queries,
 * the insert and the delete-all statement itself on [database]; deleteByBetId is the DAO's own.
 */
class DateOfBirthBinding(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertionAdapter: EntityInsertionAdapter<BetSlipObject> = BetSlipInsertAdapter(database)

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = DeleteAllStatement(database)

    private val deleteByBetIdStatement = DeleteByBetIdStatement(database)

    /** Deletes the row of [betId] in one transaction; an id not stored deletes nothing. */
    fun deleteByBetId(betId: String) {
        database.assertNotSuspendingTransaction()
        val statement = deleteByBetIdStatement.acquire()
        statement.bindString(1, betId)
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteByBetIdStatement.release(statement)
        }
    }
}
