package app.startup2

import android.os.Looper
import app.core.UserSession
import app.notification.AppPreferences
import app.util.CommonUtils
import com.mivenix.favourites.data.enums.Sport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application's start-up seeds the notification defaults once and loads the stored session. */
@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun startUpSeedsNotificationDefaultsOnceAndLoadsTheSession() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        val periodStart = CommonUtils.sportKey(Sport.BASEBALL, "NOTIFICATION_MATCH_PERIOD_START")
        val periodEnd = CommonUtils.sportKey(Sport.BASEBALL, "NOTIFICATION_MATCH_PERIOD_END")
        // The first start turned baseball's period notifications off, and only baseball's.
        assertFalse(AppPreferences.getBooleanDefaultTrue(periodStart))
        assertFalse(AppPreferences.getBooleanDefaultTrue(periodEnd))
        assertTrue(AppPreferences.getBooleanDefaultTrue(CommonUtils.sportKey(Sport.SOCCER, "NOTIFICATION_MATCH_PERIOD_START")))

        // The user turns one back on and signs in; the next start leaves the choice alone and has
        // the stored session loaded when it returns, before any screen reads it.
        AppPreferences.putBoolean(periodStart, true)
        UserSession.accessToken = null
        AppPreferences.putString("USER_ACCESS_TOKEN_KEY", "stored-token")
        app.onCreate()
        assertEquals("stored-token", UserSession.accessToken)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences.getBooleanDefaultTrue(periodStart))
        assertFalse(AppPreferences.getBooleanDefaultTrue(periodEnd))
        AppPreferences.putString("USER_ACCESS_TOKEN_KEY", null) // the preferences outlive a test
        UserSession.accessToken = null
    }
}
