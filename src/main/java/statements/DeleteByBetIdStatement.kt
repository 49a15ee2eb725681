package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Deletes the bet slip row of one betId, bound as the only argument; the DAO's deleteByBetId. */
class DeleteByBetIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM BetSlipObject WHERE betId = ?"
}
