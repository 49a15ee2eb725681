package app.subscriptions

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * SubscriptionDao's shared statements, one per kind. Two are kept by the DAO and run by the jobs:
 * kind 1 (SubscriptionDao.third, SubscriptionClearJob) marks a row, by uuid, as set on the push
 * server; kind 2 (SubscriptionDao.fourth, SubscriptionSyncJob) deletes the rows flagged
 * delete_after_send. The DAO builds the other kinds without keeping them, so their SQL is unknown.
 */
class SubscriptionStatement(database: RoomDatabase, private val kind: Int) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "UPDATE Subscription SET set_on_push_server = ? WHERE uuid = ?"
        2 -> "DELETE FROM Subscription WHERE delete_after_send = ?"
        else -> throw UnsupportedOperationException("no statement of kind $kind")
    }
}
