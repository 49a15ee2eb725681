package com.taltanix.bw.data.enums

/**
 * Toolbar actions the main activity reacts to.
 */
enum class MenuActionEnum {
    BACK,
    DRAWER,
    SEARCH,
    CALENDAR_OPEN,
    CALENDAR_CLOSE
}
