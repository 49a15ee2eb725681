package app.region

import java.util.Locale

/**
 * Whether the device locale's country is one where match listings put the away team first (the
 * countries of [PrimaryRegionCheck]); used when the phone reports no country of its own.
 */
object SecondaryRegionCheck {
    fun matches(): Boolean = Locale.getDefault().country in PrimaryRegionCheck.AWAY_FIRST_COUNTRIES
}
