/*
 * Builds and posts Android notifications from Firebase data messages and keeps a persisted list of
 * posted notification ids. extractBodies collects the body lines. showNotification formats them,
 * picks an id through getUniqueNotificationId, posts the notification with a dismissal broadcast
 * and then records the id. The id list is loaded lazily from AppPreferences as JSON, saved back
 * when ids are added or trimmed, kept in posting order and trimmed back to 20 entries by
 * cancelling the oldest. List access is guarded by the object's monitor.
 */
package app.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.content.ContextCompat
import app.config.AppConfig
import com.google.gson.reflect.TypeToken as JsonType
import app.logging.Logger
import notification.NotificationConfig as NotificationItemListener
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.mivenix.favourites.receiver.NotificationDismissedReceiver
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

object NotificationWrapper {

    @JvmField
    var notificationIds: ArrayList<Int>? = null

    val random: Random = Random()

    /**
     * Reads the keys body1 to body5 in that order and skips missing ones, so a message with only
     * body1 and body3 gives two lines. Any exception is recorded in Crashlytics, and the lines
     * read so far are returned.
     */
    fun extractBodies(remoteMessage: RemoteMessage): ArrayList<String> {
        val bodies = arrayListOf<String>()
        try {
            if (remoteMessage.data.isNotEmpty()) {
                val dataPayload = remoteMessage.data
                dataPayload["body1"]?.let { bodies.add(it) }
                dataPayload["body2"]?.let { bodies.add(it) }
                dataPayload["body3"]?.let { bodies.add(it) }
                dataPayload["body4"]?.let { bodies.add(it) }
                dataPayload["body5"]?.let { bodies.add(it) }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return bodies
    }

    fun showNotification(
        data: NotificationItemListener,
        message: RemoteMessage,
        title: String?,
        bodies: ArrayList<String>,
        icon: Bitmap?
    ) {
        // From API 33 on, posting needs the POST_NOTIFICATIONS runtime permission; any result
        // other than 0 (PERMISSION_GRANTED) drops the notification.
        if (Build.VERSION.SDK_INT > 32) {
            if (ContextCompat.checkSelfPermission(
                    AppConfig.context,
                    "android.permission.POST_NOTIFICATIONS"
                ) != 0
            ) {
                return
            }
        }
        var description: String? = null
        val stringBuilder = StringBuilder()
        // The first body becomes the collapsed text, and all bodies joined by newlines become the
        // expanded text: ["A", "B"] gives "A" and "A\nB". With no bodies, the collapsed text is
        // null and the expanded text is empty.
        for (body in bodies) {
            if (description == null) {
                description = body
                stringBuilder.append(body)
            } else {
                stringBuilder.append("\n").append(body)
            }
        }
        val builder = NotificationCompat.Builder(AppConfig.context, "CHANNEL_MATCH_ID").apply {
            title?.let { setContentTitle(it) }
            setContentText(description)
            icon?.let { setLargeIcon(it) }

            // Sound and vibration stay on unless false is stored for these keys.
            if (AppPreferences.getBooleanDefaultTrue("NOTIFICATION_SETTINGS_SOUND")) {
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            }

            if (AppPreferences.getBooleanDefaultTrue("NOTIFICATION_SETTINGS_VIBRATION")) {
                setVibrate(longArrayOf(150, 150))
            }
            setAutoCancel(true)
            setContentIntent(data.pendingIntent)
            setColor(ContextCompat.getColor(AppConfig.context, data.color))
            setPriority(0)
            setSmallIcon(data.icon)
            // BigTextStyle has a member apply(), so the text is set by its own call.
            setStyle(NotificationCompat.BigTextStyle().bigText(stringBuilder.toString()))
        }
        val notificationManager = NotificationManagerCompat.from(AppConfig.context)
        val notificationId: Int = synchronized(this) {
            getUniqueNotificationId(message)
        }
        // An id of 0 marks an update for a notification that is not in the list, so nothing is
        // shown.
        if (notificationId == 0) return
        Logger.info(
            "#NotificationWrapper#",
            "buildNotification",
            notificationId.toString()
        )


        // Using the notification id as the request code keeps one distinct dismissal PendingIntent
        // per notification. FLAG_UPDATE_CURRENT refreshes its extra when an id is reused.
        val broadcast = PendingIntent.getBroadcast(
            AppConfig.context.applicationContext,
            notificationId,
            Intent(AppConfig.context, NotificationDismissedReceiver::class.java).apply {
                putExtra("NotificationDismissedReceiver", notificationId)
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setDeleteIntent(broadcast)
        val notification = builder.build()
        // NotificationManagerCompat.notify hands notifications that ask for the side channel
        // (android.support.useSideChannel) to it and posts the rest directly.
        notificationManager.notify(null, notificationId, notification)
        synchronized(this) {
            // Removing the id by value before appending moves a reposted id to the end, which
            // keeps the list in posting order.
            getNotificationIds().remove(notificationId)
            addNotificationId(notificationId)
        }
        synchronized(this@NotificationWrapper) {
            val list = getNotificationIds()
            // Only the oldest entry is cancelled and dropped per call, which brings a list of 21
            // back to 20.
            if (list.isNotEmpty() && list.size > 20) {
                val id = list[0]
                notificationManager.cancel(null, id)
                list.removeAt(0)
                saveNotificationIds()
            }
        }
    }

    @Synchronized
    private fun getUniqueNotificationId(message: RemoteMessage): Int {
        var notificationId = 1_000_000_000 + random.nextInt(1_000_000_001) // [1_000_000_000, 2_000_000_000]
        if (message.data.containsKey("notification_id")) {
            val notificationIdS = message.data["notification_id"]
            if (notificationIdS != null) {
                // A parse failure leaves the random id in place. For "42" with is_update "true",
                // 42 is used only if it is already in the list; otherwise 0 is returned.
                try {
                    val isUpdate = message.data["is_update"]
                    notificationId = Integer.parseInt(notificationIdS)
                    if (isUpdate != null && isUpdate == "true"
                        && !getNotificationIds().contains(notificationId)
                    ) {
                        notificationId = 0
                    }
                } catch (e: NumberFormatException) {
                    Logger.error("#NotificationWrapper#", "getUniqueNotificationId", e)
                }
            }
        }
        return notificationId
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getNotificationIds(): ArrayList<Int> {
        if (notificationIds == null) {
            // A missing stored string makes Gson return null, which the next check replaces with
            // an empty list.
            val notificationIdsString = AppPreferences.getString("NOTIFICATION_LIST_KEY")
            notificationIds =
                Gson()
                    .fromJson(notificationIdsString, JsonType.get(IntegerListTypeToken().type)) as ArrayList<Int>?
        }
        if (notificationIds == null) {
            notificationIds = arrayListOf()
        }
        return notificationIds!!
    }

    @Synchronized
    fun saveNotificationIds() {
        // Nothing is written until the list has been loaded, and the JSON is built from a copy of
        // the list.
        if (notificationIds != null) {
            AppPreferences.putString(
                "NOTIFICATION_LIST_KEY",
                Gson().toJson(CopyOnWriteArrayList(notificationIds!!))
            )
        }
    }

    @Synchronized
    private fun addNotificationId(id: Int) {
        Logger.info("#NotificationWrapper#", "addNotificationId", id.toString())
        getNotificationIds().add(id)
        saveNotificationIds()
    }
}
