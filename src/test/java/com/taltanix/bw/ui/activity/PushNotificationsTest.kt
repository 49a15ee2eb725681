package com.taltanix.bw.ui.activity

import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.core.MatchNavigator
import app.notification.AppPreferences
import com.google.android.material.R as MaterialR
import com.taltanix.bw.DeviceHost
import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.detail.match.MatchDetailParentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.time.Duration

/** Push: a followed match reaches the push server; the notifications-off snackbar's "Manage". */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest {

    private fun start(): MainActivity {
        DeviceHost.setUp(RuntimeEnvironment.getApplication())
        // The sport order page, shown once after install, has been shown.
        app.features.PredictorRegisterListener.validPostShown = false
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = DeviceHost.tearDown()

    @Test
    fun followingAMatchSendsItsSubscriptionToThePushServer() {
        val activity = start()
        MatchNavigator.showMatchDetailById("m1", "st1")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val detail = host.childFragmentManager.primaryNavigationFragment as MatchDetailParentFragment
        // The toolbar's follow button, once the match has loaded; the clock stands still meanwhile, so the
        // subscription work that the main screen scheduled at its start runs after the follow.
        DeviceHost.idleUntil(step = Duration.ZERO) {
            ArrayList<View>().also { detail.requireView().findViewsWithText(it, "Northbridge FC", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        detail.onFavouriteClick()

        val tokenId = AppPreferences.getString("internalTokenKey")!!
        val push = BackendStandIn.start().backend()
        assertTrue(DeviceHost.idleUntil(30) { push.subscriptions(tokenId).any { it.asJsonObject["item_id"].asString == "m1" } })
    }

    @Test
    fun manageOnTheNotificationsOffSnackbarOpensTheAppsNotificationSettings() {
        val activity = start()
        // The notification permission asked for after following is refused.
        activity.onRequestPermissionsResult(10000, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()

        activity.window.decorView.findViewById<Button>(MaterialR.id.snackbar_action)!!.performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(activity.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
