/*
 * Sets the default locale and LocaleHelper.supportedLanguages, then reads back the locale and the
 * language codes. After each test the saved default is restored and the language list is set back
 * to null, so later tests see neither change.
 */
package app.notification

import app.config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The locale the app asks the backend and the screens for, from the device locale. */
@RunWith(RobolectricTestRunner::class)
class LocaleHelperTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(saved)
        LocaleHelper.supportedLanguages = null
    }

    @Test
    fun supportedDeviceLanguageKeepsItsCountryAndOthersFallBackToEnglish() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        Locale.setDefault(Locale("de", "AT"))
        LocaleHelper.supportedLanguages = arrayListOf("en", "de")
        assertEquals(Locale("de", "AT"), LocaleHelper.locale)
        assertEquals("de", LocaleHelper.language2)

        Locale.setDefault(Locale("pl", "PL"))
        assertEquals("en", LocaleHelper.languageCode)
        // An unsupported language falls back to English but keeps the device's country, so pl-PL
        // gives en-PL.
        assertEquals(Locale("en", "PL"), LocaleHelper.locale)
    }
}
