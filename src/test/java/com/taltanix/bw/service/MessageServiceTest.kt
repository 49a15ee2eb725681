package com.taltanix.bw.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A match push with title and bodies, and no logo, is posted at once as one system notification. */
@RunWith(RobolectricTestRunner::class)
class MessageServiceTest {
    @Test
    fun matchMessagePostsNotification() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val data = Bundle().apply {
            putString("match_id", "123")
            putString("sport", "1")
            putString("stage_id", "9")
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
        assertEquals("Goal!\n1 - 0", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }
}
