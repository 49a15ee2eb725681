package app.region

import app.data.DateUtils

/**
 * Whether the phone's country (SIM, else network; see DateUtils.getCountryCode2) is one where
 * match listings put the away team first: the United States and Canada.
 */
object PrimaryRegionCheck {
    val AWAY_FIRST_COUNTRIES = setOf("US", "CA")

    fun matches(): Boolean = DateUtils.getCountryCode2() in AWAY_FIRST_COUNTRIES
}
