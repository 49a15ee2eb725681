package com.taltanix.bw.data.enums

/**
 * The screen the main activity shows; it decides the toolbar, the bottom menu and back handling.
 */
enum class ActiveFragmentEnum {
    SCORES,
    LIVE,
    UPCOMING,
    FAVOURITES,
    FAVOURITES_GAMES,
    MEDIA,
    QUIZZES,
    PREDICTOR,
    SEARCH,
    SETTINGS,
    MENU,
    MENU_BET_SLIP,
    MENU_PLAY,
    MENU_CUSTOM,
    MENU_CHAT,
    DETAIL_MATCH,
    DETAIL_TEAM,
    DETAIL_PLAYER,
    DETAIL_STAGE
}
