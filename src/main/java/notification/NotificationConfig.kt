package notification

import android.app.PendingIntent

/**
 * What MessageService sets for one system notification and NotificationWrapper reads when it
 * builds it: the tap intent, the channel's title and description, the accent colour resource
 * and the small icon resource.
 */
class NotificationConfig {
    var pendingIntent: PendingIntent? = null
    var title: String? = null
    var text: String? = null
    var color: Int = 0
    var icon: Int = 0
}
