/*
 * Settings screen that lists the configured locales and switches the app language when one is
 * picked. getLanguages marks which entry of RootConfig.LOCALE_LANGUAGES is active by comparing it
 * with LocaleHelper's current country and language codes, and that same list is handed to the
 * adapter. The adapter callback applies the choice through AppCompatDelegate and then records an
 * analytics event.
 */
package com.taltanix.bw.ui.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.notification.MessageWrapper
import app.ui.binding2.ListWithHeaderBinding
import app.ui.binding2.PlayerControlsBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.data.constants.RootConfig
import com.taltanix.bw.ui.adapter.recyclerview.function.settings.LanguageSettingsAdapter
import com.taltanix.bw.ui.fragment.base.ExtendedCoreFragment
import com.mivenix.favourites.data.enums.LanguageLocale
import com.mivenix.favourites.data.enums.Screen
import language.LanguageHolder
import androidx.viewbinding.ViewBindings
import java.util.Locale

class LanguageSettingsFragment : ExtendedCoreFragment<ListWithHeaderBinding>() {

    override fun getScreen(): Screen {
        return Screen.SETTINGS
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.SETTINGS)
        initToolbar(binding?.header, MenuStateEnum.BACK, getString(R.string.settings__language))
        binding?.header?.divider?.visibility = View.GONE
        showAdsBanner(false)
        initAdapter()
    }

    private fun initAdapter() {
        // On a change, the locale is applied first and tracked second. trackLanguage reads
        // LocaleHelper.languageCode at call time, not the chosen entry's language.
        binding?.list?.adapter = LanguageSettingsAdapter(
            getLanguages(),
            object : LanguageHolder {
                override fun onChange(language: LanguageLocale) {
                    changeLanguage(language)
                    trackLanguage("language_changed")
                }
            }
        )
    }

    /**
     * Each pass reassigns every entry's active flag, so flags left from an earlier call never
     * persist. With a country code, an entry is active only if both language and country match.
     * For example, language "en" with country "GB" marks an en/GB entry; if there is none, the
     * second pass marks the plain "en" entry whose country is null.
     */
    private fun getLanguages(): List<LanguageLocale> {
        val targetCountry = LocaleHelper.countryCode
        val targetLanguage = LocaleHelper.languageCode
        var found = false
        val list = RootConfig.LOCALE_LANGUAGES
        // A null or empty country code matches only entries whose country is null.
        if (targetCountry == null || targetCountry.isEmpty()) {
            list.forEach { language ->
                language.active =
                    targetLanguage == language.language && language.country == null
                if (language.active) found = true
            }
            if (!found)
                list.forEach { language ->
                    language.active =
                        targetLanguage == language.language && language.country == null
                }
        } else {
            list.forEach { language ->
                language.active =
                    targetLanguage == language.language && targetCountry == language.country
                if (language.active) found = true
            }
            // Fall back to the language without a country when nothing matched.
            if (!found)
                list.forEach { language ->
                    language.active =
                        targetLanguage == language.language && language.country == null
                }
        }
        return list
    }

    private fun changeLanguage(languageLocale: LanguageLocale) {
        LocaleHelper.configuration = null
        // An entry with a country builds a language-plus-region Locale, such as language "pt" with
        // country "BR". Without a country, only the language is used.
        val locale = if (languageLocale.country != null) Locale(languageLocale.language, languageLocale.country!!) else Locale(languageLocale.language)
        // The system entry (no language) clears the app's locale, so the app follows the device.
        val localeList = if (languageLocale.language.isEmpty()) androidx.core.os.LocaleListCompat.getEmptyLocaleList()
            else androidx.core.os.LocaleListCompat.create(locale)
        // AppCompat's per-app language call stores the list and recreates running activities so
        // the new language takes effect.
        AppCompatDelegate.setApplicationLocales(localeList)
        // The new language is sent to the push server by the subscription work this schedules.
        MessageWrapper.setLanguageSetOnPushServer(false)
    }

    /**
     * Same lookup order as the other screens: header first, then the list. missingId names the
     * list only when the header was found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_language_settings, container, false)
        // Tracks the view that was looked up last, for the error message.
        var missingId = R.id.include_toolbar
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.include_toolbar)
        if (headerView != null) {
            val header = PlayerControlsBinding.bind(headerView)
            val list = ViewBindings.findChildViewById(view, R.id.recycler_view) as RecyclerView?
            if (list != null) {
                val root = view as LinearLayout
                binding = ListWithHeaderBinding(root, header, list)
                return root
            }
            missingId = R.id.recycler_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Sends the current LocaleHelper.languageCode as the event value under the given key. It
         * is callable without an instance because it lives in the companion object.
         */
        fun trackLanguage(key: String) {
            AnalyticsWrapper.trackValueEvent(key, LocaleHelper.languageCode)
        }
    }
}
