package app.room

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's open delegate for a database of one table: creates, drops and validates [table] against
 * [columns], and hands the opened database and the callbacks to the database's written hooks.
 */
open class TableOpenDelegate(
    version: Int,
    private val table: String,
    private val entity: String,
    private val createSql: String,
    private val columns: Map<String, TableInfo.Column>,
    private val opened: (SupportSQLiteDatabase) -> Unit,
    private val callbacks: () -> List<RoomDatabase.Callback>?,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(createSql)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `$table`")
        callbacks()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        callbacks()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        opened(db)
        callbacks()?.forEach { it.onOpen(db) }
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val expected = TableInfo(table, columns, HashSet(0), HashSet(0))
        val existing = TableInfo.read(db, table)
        if (expected != existing) {
            return RoomOpenHelper.ValidationResult(false,
                "$table($entity).\n Expected:\n$expected\n Found:\n$existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /** An entity column: [primaryKeyPosition] 0 for a column outside the primary key. */
        fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int = 0) =
            name to TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)
    }
}

/**
 * Room's clearAllTables for [database]: deletes the rows of [tables] in one transaction, then
 * checkpoints the write-ahead log and, outside a transaction, vacuums the file.
 */
fun clearTables(database: RoomDatabase, vararg tables: String) {
    database.assertNotMainThread()
    val db = database.openHelper.writableDatabase
    try {
        database.beginTransaction()
        tables.forEach { db.execSQL("DELETE FROM `$it`") }
        database.setTransactionSuccessful()
    } finally {
        database.endTransaction()
        db.query("PRAGMA wal_checkpoint(FULL)").close()
        if (!db.inTransaction()) {
            db.execSQL("VACUUM")
        }
    }
}
