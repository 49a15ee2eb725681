/*
 * Handles the broadcast for a dismissed notification by dropping its id from NotificationWrapper's
 * stored list and saving that list.
 */
package com.mivenix.favourites.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.Logger
import app.notification.NotificationWrapper

/**
 * This class is responsible for receiving notification dismiss action and removes notification id.
 */
class NotificationDismissedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        // If the intent has no extras, the !! assertion throws; if the key is missing, getInt
        // returns 0.
        val id = extras!!.getInt("NotificationDismissedReceiver")

        // Holding the NotificationWrapper lock keeps the removal and the save together against
        // other holders of the same lock.
        synchronized(NotificationWrapper) {
            Logger.info("#NotificationWrapper#", "removeNotificationId", id.toString())
            NotificationWrapper.getNotificationIds().remove(id)
            NotificationWrapper.saveNotificationIds()
        }
    }
}
