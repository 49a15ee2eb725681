package dbadapters

import androidx.room.RoomDatabase

/** A Room entity adapter of the work database; kind picks the table it writes. */
class EntityAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
