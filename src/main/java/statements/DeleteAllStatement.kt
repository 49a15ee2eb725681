package statements

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Empties the bet slip table; BetSlipManager.clear runs it. */
class DeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM BetSlipObject"
}
