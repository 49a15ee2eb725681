/*
 * Works out the country, language and Locale the app should use, and builds a resource
 * Configuration for localised strings. countryCode reads the system default locale list, while
 * languageCode prefers per-app locales from AppCompatDelegate. locale combines both, checked
 * against supportedLanguages. configuration2 caches a Configuration built from that locale, and
 * getLocalizedString resolves resource ids through it.
 */
package app.notification

import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.config.AppConfig
import com.mivenix.favourites.data.enums.LanguageLocale
import androidx.core.os.LocaleListCompat
import java.util.Locale

/** Locale helper */
object LocaleHelper {

    /**
     * When this is null, languageCode skips its supported-language check and locale falls back to
     * Locale(languageCode).
     */
    var supportedLanguages: ArrayList<String>? = null
    /**
     * Cache for configuration2. Once set, later locale changes are not applied until it is reset
     * to null.
     */
    var configuration: Configuration? = null

    /**
     * Returns country code
     *
     * @return
     */
    val countryCode: String?
        get() {
            // Returns the first locale whose country is not blank. It returns null if none has
            // one, for example when every locale is language-only.
            val locales = LocaleListCompat.getDefault()
            var iso: String?
            for (i in 0 until locales.size()) {
                iso = locales.get(i)?.country
                if (iso.isNullOrBlank()) {
                    continue
                }

                return locales.get(i)?.country
            }

            return null
        }
    /**
     * Returns language code
     *
     * @return language code
     */
    val languageCode: String
        get() {
            val languageTags = AppCompatDelegate.getApplicationLocales()
            for (item in 0 until languageTags.size()) {
                // An app locale that has a language wins even if that language is not in
                // supportedLanguages.
                if (!languageTags.get(item)?.language.isNullOrEmpty()) {
                    return languageTags.get(item)!!.language
                }
            }
            if (supportedLanguages != null) {
                val inputCode = Locale.getDefault().language
                val size = supportedLanguages!!.size
                var index = 0
                while (index < size) {
                    if (inputCode == supportedLanguages!![index]) {
                        return inputCode
                    }
                    ++index
                }
            }
            // The final fallback, en, is used when no app locale is set and the system language is
            // not supported.
            return Locale.ENGLISH.language
        }
    val configuration2: Configuration
        get() {
            if (configuration == null) {
                configuration = Configuration(AppConfig.context.resources.configuration)
                configuration!!.setLocale(locale)
            }
            return configuration!!
        }
    val language2: String
        get() = locale.language
    /**
     * Returns locale
     *
     * @return
     */
    val locale: Locale
        get() {
            // Example: with supported languages en and de, language de and country AT give de_AT;
            // without a country, the result is de.
            val languageCode = languageCode
            val countryCode = countryCode
            if (supportedLanguages != null) {
                if (supportedLanguages!!.contains(languageCode) && countryCode != null && !countryCode.isEmpty()) {
                    return Locale(languageCode, countryCode)
                } else {
                    if (supportedLanguages!!.contains(languageCode)) {
                        return Locale(languageCode)
                    }
                    // Reached when languageCode is unsupported; the full default locale is used
                    // only if its language is supported.
                    if (supportedLanguages!!.contains(Locale.getDefault().language)) {
                        return Locale.getDefault() // default locale
                    }
                }
            }
            return Locale(
                if (languageCode.isEmpty()) {
                    LanguageLocale.EN.language
                } else {
                    languageCode
                }
            )
        }

    /**
     * Returns string from locale resource_id
     *
     * @param resId resource_id
     * @return locale string
     */
    fun getLocalizedString(resId: Int): String {
        // Creates a new configuration context on each call, so the text follows configuration2
        // rather than the context's current locale.
        return AppConfig.context.createConfigurationContext(configuration2)
            .getString(resId)
    }
}
