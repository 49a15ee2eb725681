package language

import com.mivenix.favourites.data.enums.LanguageLocale

/**
 * Receives the language picked in the language settings list (LanguageSettingsAdapter rows,
 * LanguageClickListener); LanguageSettingsFragment applies it.
 */
interface LanguageHolder {
    fun onChange(language: LanguageLocale)
}
