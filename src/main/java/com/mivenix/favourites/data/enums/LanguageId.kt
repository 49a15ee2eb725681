/*
 * Pairs each supported app language with a numeric id and a two-letter code, and converts a code
 * back into its id.
 */
package com.mivenix.favourites.data.enums

enum class LanguageId(val id: Int, val code: String) {
    @Suppress("unused")
    UNKNOWN_LANGUAGE(id = 0, code = ""),
    ENGLISH(id = 1, code = "en"),
    DANISH(id = 2, code = "da"),
    RUSSIAN(id = 3, code = "ru"),
    GERMAN(id = 4, code = "de"),
    ITALIAN(id = 5, code = "it"),
    SPANISH(id = 6, code = "es"),
    CZECH(id = 7, code = "cs"),
    FRENCH(id = 8, code = "fr"),
    ARABIC(id = 9, code = "ar"),
    PORTUGUESE(id = 10, code = "pt"),
    DUTCH(id = 11, code = "nl"),
    SWEDISH(id = 12, code = "sv"),
    JAPANESE(id = 13, code = "ja"),
    ;

    /**
     * The same id widened to Long; for example, ENGLISH.longId is 1L.
     */
    val longId: Long
        get() = id.toLong()

    companion object {
        // Matches the whole string exactly, so only bare lowercase codes are found. "en" gives 1,
        // while "EN", "en-US", null, or an unlisted code such as "hi" all fall through to 0.
        fun getIdFromLocale(userLocale: String?): Int {
            return when (userLocale) {
                ENGLISH.code -> ENGLISH.id
                DANISH.code -> DANISH.id
                RUSSIAN.code -> RUSSIAN.id
                GERMAN.code -> GERMAN.id
                ITALIAN.code -> ITALIAN.id
                SPANISH.code -> SPANISH.id
                CZECH.code -> CZECH.id
                FRENCH.code -> FRENCH.id
                ARABIC.code -> ARABIC.id
                PORTUGUESE.code -> PORTUGUESE.id
                DUTCH.code -> DUTCH.id
                SWEDISH.code -> SWEDISH.id
                JAPANESE.code -> JAPANESE.id
                else -> UNKNOWN_LANGUAGE.id
            }
        }
    }
}
