/*
 * Writes five user keys into AppPreferences, runs SessionLoader.load to completion, and checks
 * that UserSession holds each stored value under its matching field.
 */
package app.core

import app.config.AppConfig
import app.notification.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start-up restores the signed-in user from the keys the account dialogs write. */
@RunWith(RobolectricTestRunner::class)
class SessionLoaderTest {
    @Test
    fun loadReadsTheStoredSessionBack() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        AppPreferences.putString("USER_ALIAS_KEY", "kicker")
        AppPreferences.putString("USER_PHOTO_URL_KEY", "https://img.example/p.png")
        AppPreferences.putString("USER_ACCESS_TOKEN_KEY", "access")
        // The country code is stored under a key named as a token key and is read back as
        // tokenCountryCode.
        AppPreferences.putString("USER_COUNTRY_CODE_TOKEN_KEY", "GB")
        AppPreferences.putString("USER_REFRESH_TOKEN_KEY", "refresh")

        // load suspends, so runBlocking keeps the assertions from running before it has returned.
        runBlocking { SessionLoader.load() }

        assertEquals("kicker", UserSession.userAlias)
        assertEquals("https://img.example/p.png", UserSession.photoUrl)
        assertEquals("access", UserSession.accessToken)
        assertEquals("GB", UserSession.tokenCountryCode)
        assertEquals("refresh", UserSession.refreshToken)
    }
}
