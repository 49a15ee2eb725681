/*
 * Receives Firebase Cloud Messaging data messages and sends each one either into the in-app ticker
 * or into a system notification. When the app is in the foreground with the ticker on and the
 * payload parses as a ticker notification, it goes to the front of NotificationTicker's short
 * pending list and subscribers are told over EventBus. Otherwise a deep-link PendingIntent to the
 * home destination is built from the sport, match and stage keys. A match or news notification is
 * then shown through NotificationWrapper, with the logo fetched by Glide when a URL is given. New
 * tokens go to MessageWrapper and to AppsFlyer.
 */
package com.taltanix.bw.service

import org.greenrobot.eventbus.EventBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavDeepLinkBuilder
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.taltanix.bw.R
import com.taltanix.bw.app.App
import com.taltanix.bw.root.data.models.bus.BusOnTickerChanged
import com.taltanix.bw.ui.activity.MainActivity
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.models.core.CoreNotification
import notification.NotificationConfig
import app.config.AppConfig
import app.core.NotificationTicker
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.notification.MessageWrapper
import app.notification.NotificationImageTarget
import app.notification.NotificationWrapper

class MessageService : FirebaseMessagingService() {

    @JvmField
    val tag = "message"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Handle Ticker Notifications
        val tickerInstance = NotificationTicker
        val appContext = App.instance
        // The ticker path needs the main screen started (App.isForeground), the preference (true when unset), an active ticker
        // and a ticker-type payload; failing any one sends the message down the regular
        // notification path.
        if (appContext.isForeground && AppPreferences.getBooleanDefaultTrue("IS_TICKER_ENABLED") &&
            tickerInstance.tickerActive && NotificationTicker.isTickerNotification(
                    CoreNotification.parseNotification(remoteMessage)
                )
        ) {
            // The payload is parsed again here and the ticker check repeated on the fresh result
            // before the shared pending list is touched.
            AnalyticsWrapper.trackValueEvent(tag, "ticker")
            val notification = CoreNotification.parseNotification(remoteMessage)

            if (NotificationTicker.isTickerNotification(notification))
                // Newest first: with [a, b, c] and a new d the list becomes [d, a, b, c], size 4 >
                // 3, so c is dropped, leaving [d, a, b]. One removal is enough only while the list
                // held at most 3 items before the insert.
                tickerInstance.pendingNotifications.let { pending ->
                    // Add the notification to the list and keep only the first 3 elements
                    pending.add(0, notification)
                    if (pending.size > 3)
                        pending.removeAt(pending.lastIndex)

                    // Subscribers hear of the change before scheduleFlush is called on the same
                    // ticker object.
                    EventBus.getDefault()
                        .post(BusOnTickerChanged(NotificationTicker::class.java))
                    tickerInstance.scheduleFlush()
                }
        } else {
            AnalyticsWrapper.trackValueEvent(tag, "notification")
            val instance = NotificationWrapper
            val config = NotificationConfig()
            val launchIntent = Intent(applicationContext, MainActivity::class.java)
            // Arguments are attached further down, once the optional payload keys have been read.
            val deepLinkBuilder = NavDeepLinkBuilder(applicationContext)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.main_graph)
                .setDestination(R.id.fragment_home)
            // A non-numeric sport value is handed to FirebaseCrashlytics.recordException and becomes null, but the raw
            // key still passes the check below, so the notification shows without a sport id.
            val sport: Sport? = if (remoteMessage.data["sport"] != null) {
                try {
                    remoteMessage.data["sport"]?.let { Sport.fromId(it.toInt()) }
                } catch (e: NumberFormatException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }
            } else {
                null
            }
            val matchId = remoteMessage.data["match_id"]
            val stageId = remoteMessage.data["stage_id"]
            // Only keys present in the payload are put in the Bundle, so the destination sees an
            // absent key rather than a null value.
            val arguments = Bundle()
            if (sport != null) {
                arguments.putInt("SPORT_ID_KEY", sport.id)
            }
            if (matchId != null) {
                arguments.putString("MATCH_ID_KEY", matchId)
            }
            if (stageId != null) {
                arguments.putString("STAGE_ID_KEY", stageId)
            }
            // The request code is the current time in milliseconds cut to an Int, so messages
            // usually get distinct PendingIntents and FLAG_UPDATE_CURRENT does not overwrite the
            // arguments of an earlier notification. FLAG_IMMUTABLE meets the mutability flag that
            // Android 12 and later require.
            config.pendingIntent = deepLinkBuilder
                .setArguments(arguments)
                .createTaskStackBuilder()
                .getPendingIntent(
                    System.currentTimeMillis().toInt(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // These defaults also name and describe the notification channel created below.
            config.title = getString(R.string.prog_app_name)
            config.text = getString(R.string.new_notification)
            // A color resource id, not an ARGB value.
            config.color = R.color.pink
            config.icon = R.drawable.icon_notification
            Log.d("#NotificationWrapper#","parseNotification: ${remoteMessage.data}")
            FirebaseCrashlytics.getInstance().log(remoteMessage.data.toString())
            // Match payloads win: one carrying match_id and sport never reaches the news branch,
            // even with news_title set. If NOTIFICATION_ENABLED is false, the same payload can
            // still show as news when news_title is present.
            if (AppPreferences.getBooleanDefaultTrue("NOTIFICATION_ENABLED") &&
                remoteMessage.data["match_id"] != null &&
                remoteMessage.data["sport"] != null
            ) {
                // Create the NotificationChannel, but only on API 26+ because
                // the NotificationChannel class is new and not in the support library
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    // The channel NotificationWrapper posts on, named after the app; re-creating an
                    // existing channel keeps the importance the user has set.
                    val channel = NotificationChannel("CHANNEL_MATCH_ID", config.title, importance).apply {
                        description = config.text
                    }
                    // Register the channel with the system
                    val notificationManager =
                        AppConfig.context
                            .getSystemService(NotificationManager::class.java)
                    // getSystemService can return null, hence the safe call; the channel is then
                    // simply not registered.
                    notificationManager?.createNotificationChannel(channel)
                }

                val title = remoteMessage.data["title"]
                val logoUrl = remoteMessage.data["logo_url"]
                // Without a logo the notification is shown at once with a null image. With one,
                // the bitmap load is handed to Glide, and NotificationImageTarget receives the
                // config, message, title and bodies, so showNotification is not called here.
                when (logoUrl) {
                    null ->
                        instance.showNotification(
                            config,
                            remoteMessage,
                            title,
                            NotificationWrapper.extractBodies(remoteMessage),
                            null
                        )
                    else -> {
                        // The bodies are extracted before the async load so the target holds them
                        // from construction.
                        val bodies = NotificationWrapper.extractBodies(remoteMessage)
                        // Glide is bound to AppConfig.context rather than to the service.
                        Glide.with(AppConfig.context)
                            .asBitmap()
                            .load(logoUrl)
                            .into(
                                NotificationImageTarget(
                                    config,
                                    remoteMessage,
                                    title,
                                    bodies
                                )
                            )
                    }
                }
            } else if (AppPreferences.getBooleanDefaultTrue("NOTIFICATION_NEWS_ENABLED") && remoteMessage.data["news_title"] != null) {
                // general or news notifications
                try {
                    val title = remoteMessage.data["news_title"]
                    // A missing news_body makes !! throw NullPointerException, which the catch
                    // below records, and no notification is shown.
                    val body = remoteMessage.data["news_body"]!!
                    instance.showNotification(
                        config,
                        remoteMessage,
                        title,
                        arrayListOf(body),
                        null
                    )
                } catch (e: Exception) {
                    // Any exception in the news branch, including one from showNotification, is
                    // reported to Crashlytics and then dropped.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Called when Firebase issues a new registration token. The same token goes to MessageWrapper
     * and to AppsFlyer's uninstall tracking.
     */
    override fun onNewToken(token: String) {
        MessageWrapper.sendToken(token, true)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
