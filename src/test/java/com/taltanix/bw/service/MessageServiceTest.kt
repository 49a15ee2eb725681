/*
 * Drives MessageService.onMessageReceived with hand-built RemoteMessage bundles under Robolectric,
 * then reads back what the shadow NotificationManager holds. Each test first grants
 * POST_NOTIFICATIONS on the application, and builds the service with create() before delivering
 * data. The bundle's notification_id is also the id the notification is looked up by, with a null
 * tag. The last test takes the posted content intent and replays its last saved intent into
 * MainActivity. It then checks which match detail fragment the navigation shows.
 */
package com.taltanix.bw.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.core.SportUtils
import app.features.PredictorRegisterListener
import com.google.firebase.messaging.RemoteMessage
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailParentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * A match push with title and bodies, and no logo, is posted at once as one system notification;
 * its tap opens that match.
 */
@RunWith(RobolectricTestRunner::class)
class MessageServiceTest {
    @Test
    fun matchMessagePostsNotification() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted on the shadow application first, so the posting path runs with
        // notifications allowed.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val data = Bundle().apply {
            putString("match_id", "123")
            putString("sport", "1")
            putString("stage_id", "9")
            // The same number is the id looked up below with a null tag.
            putString("notification_id", "1000000007")
            putString("title", "Home - Away")
            putString("body1", "Goal!")
            putString("body2", "1 - 0")
        }
        val service = Robolectric.buildService(MessageService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(null, 1000000007)
        assertEquals("Home - Away", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Goal!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The expanded text joins body1 and body2 with a newline, while the collapsed text is
        // body1 alone.
        assertEquals("Goal!\n1 - 0", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun anUpdatedNotificationStaysShownWhileTwentyMoreArrive() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val service = Robolectric.buildService(MessageService::class.java).create().get()
        // post builds a bundle for the same match each time; only the id and the is_update flag
        // vary between calls.
        fun post(id: Int, update: Boolean) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("match_id", "123")
            putString("sport", "1")
            putString("stage_id", "9")
            putString("notification_id", id.toString())
            if (update) putString("is_update", "true")
            putString("title", "Home - Away")
            putString("body1", "Goal!")
        }))

        // The goal, its update, then 19 other matches' pushes: the updated one is still shown.
        post(1000000009, false)
        post(1000000009, true)
        // With the update and these nineteen, twenty posts follow the first one, and id 1000000009
        // must still be present after them all.
        for (i in 1..19) post(1000000100 + i, false)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(manager).getNotification(null, 1000000009))
    }

    @Test
    fun tappingAMatchNotificationOpensThatMatch() {
        val app = RuntimeEnvironment.getApplication()
        BackendStandIn.start()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val data = Bundle().apply {
            putString("match_id", "m1")
            putString("sport", "1")
            putString("stage_id", "st1")
            putString("notification_id", "1000000008")
            putString("title", "Northbridge FC - Harbour City")
            putString("body1", "Goal!")
        }
        Robolectric.buildService(MessageService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // contentIntent is the PendingIntent a tap would fire; its shadow records the intents it
        // carries.
        val tap = shadowOf(manager).getNotification(null, 1000000008).contentIntent

        // The tap starts the main screen with the deep link's task stack; its top intent is the screen's.
        val intent = shadowOf(tap).savedIntents.last()
        // The sport order page, shown once after install, has been shown; football is selected.
        PredictorRegisterListener.validPostShown = false
        // The selected sport is fixed before the activity starts, so the launch does not depend on
        // what earlier tests left.
        SportUtils.setSelectedSport(Sport.SOCCER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling the main looper lets the deep-link navigation started during setup finish before
        // the fragment is read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val shown = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(MatchDetailParentFragment::class.java, shown.javaClass)
        // The match id string and the sport number from the push both arrive as the detail
        // fragment's arguments.
        assertEquals("m1", shown.requireArguments().getString("MATCH_ID_KEY"))
        assertEquals(1, shown.requireArguments().getInt("SPORT_ID_KEY"))
    }
}
