package app.startup2

import android.os.Looper
import app.notification.AppPreferences
import app.util.CommonUtils
import com.mivenix.favourites.data.enums.Sport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application's start-up seeds the notification defaults once. */
@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun startUpSeedsNotificationDefaultsOnce() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()
        val periodStart = CommonUtils.sportKey(Sport.BASEBALL, "NOTIFICATION_MATCH_PERIOD_START")
        val periodEnd = CommonUtils.sportKey(Sport.BASEBALL, "NOTIFICATION_MATCH_PERIOD_END")
        // The first start turned baseball's period notifications off, and only baseball's.
        assertFalse(AppPreferences.getBooleanDefaultTrue(periodStart))
        assertFalse(AppPreferences.getBooleanDefaultTrue(periodEnd))
        assertTrue(AppPreferences.getBooleanDefaultTrue(CommonUtils.sportKey(Sport.SOCCER, "NOTIFICATION_MATCH_PERIOD_START")))

        // The user turns one back on; the next start leaves the choice alone.
        AppPreferences.putBoolean(periodStart, true)
        app.onCreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppPreferences.getBooleanDefaultTrue(periodStart))
        assertFalse(AppPreferences.getBooleanDefaultTrue(periodEnd))
    }
}
