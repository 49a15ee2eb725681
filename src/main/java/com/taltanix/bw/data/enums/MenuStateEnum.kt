package com.taltanix.bw.data.enums

/**
 * State of the toolbar's navigation: NONE for none, BACK for a back arrow, otherwise the section shown.
 */
enum class MenuStateEnum {
    NONE,
    BACK,
    SCORES,
    LIVE,
    FAVOURITES,
    MY_GAMES,
    MEDIA,
    DETAIL_MATCH,
    DETAIL_TEAM,
    DETAIL_PLAYER,
    DETAIL_STAGE
}
