package com.taltanix.bw.data.enums

/**
 * What a list row shows in the logo place: nothing, a placeholder or the logo.
 */
enum class LogoListEnum {
    NOTHING,
    PLACEHOLDER,
    LOGO
}
