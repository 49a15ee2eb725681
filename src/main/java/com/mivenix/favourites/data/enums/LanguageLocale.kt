/*
 * Lists locale choices as a language code plus an optional country, each with a mutable active
 * flag that every entry starts as false.
 */
package com.mivenix.favourites.data.enums

enum class LanguageLocale(
    var language: String,
    var country : String?,
    var active  : Boolean
) {

    AR("ar", null, false),
    CZ("cs", null, false),
    DE("de", null, false),
    EN("en", null, false),
    /**
     * Regional variants reuse their base entry's language code and differ only by country; EN_CA
     * and EN_US both use "en", like EN.
     */
    EN_CA("en", "CA", false),
    EN_US("en", "US", false),
    ES("es", null, false),
    ES_ES("es", "ES", false),
    FR("fr", null, false),
    HI("hi", null, false),
    IT("it", null, false),
    JA("ja", null, false),
    NL("nl", null, false),
    PL("pl", null, false),
    PT("pt", null, false),
    PT_BR("pt", "BR", false),
    SV("sv", null, false),
    SW("sw", null, false),

    SYSTEM("", null, false),

}
