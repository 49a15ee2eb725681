package app.remoteconfig2

import android.os.Looper
import app.notification.AppPreferences
import com.taltanix.bw.BuildConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J01's fetch: the splash gets the fetched minimum version code, defaults stay where unset. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigsTest {

    @After
    fun clear() {
        System.clearProperty("bw.remoteconfig.config_min_version_code")
    }

    @Test
    fun fetchHandsTheFetchedMinimumToTheSplashAndKeepsDefaults() {
        System.setProperty("bw.remoteconfig.config_min_version_code", (BuildConfig.VERSION_CODE + 1).toString())
        var minimum: Long? = null

        RemoteConfigs.fetchAndActivate { minimum = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BuildConfig.VERSION_CODE + 1L, minimum)
        assertTrue(BuildConfig.VERSION_CODE < minimum!!)
        assertTrue(AppPreferences.getBoolean("REMOTE_CONFIG_FETCHED"))
        // Keys the fetch did not set keep the defaults RemoteConfigs gives the holder.
        assertEquals("11", RemoteConfigs.getOddsProviderIds())
    }
}
