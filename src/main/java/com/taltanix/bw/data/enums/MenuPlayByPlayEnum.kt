package com.taltanix.bw.data.enums

/**
 * Play-by-play filter: every play or scoring plays only.
 */
enum class MenuPlayByPlayEnum {
    ALL,
    SCORING
}
