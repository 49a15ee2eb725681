package com.taltanix.bw.data.enums

/**
 * Buttons of the bottom menu.
 */
enum class MenuButtonEnum {
    SCORES,
    LIVE,
    FAVOURITES,
    NEWS,
    QUIZZES,
    PLAY,
    BET_SLIP,
    APUESTAS
}
