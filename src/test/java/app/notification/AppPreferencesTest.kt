package app.notification

import app.config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The preference rules the settings rest on: opt-out keys default to on, writes read back. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    @Test
    fun unwrittenKeysReadAsDefaultsAndWritesReadBack() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        assertTrue(AppPreferences.getBooleanDefaultTrue("IS_TICKER_ENABLED"))
        assertFalse(AppPreferences.getBoolean("IS_TICKER_ENABLED"))
        AppPreferences.putBoolean("IS_TICKER_ENABLED", false)
        assertFalse(AppPreferences.getBooleanDefaultTrue("IS_TICKER_ENABLED"))
        AppPreferences.putString("USER_ALIAS_KEY", "alias")
        assertEquals("alias", runBlocking { AppPreferences.readStringSuspend("USER_ALIAS_KEY") })
    }
}
