package regional

import app.data.DateUtils

/**
 * The first of the three checks that force American odds (see OddsFormatter and the odds
 * settings): the phone's country (SIM, else network; DateUtils.getCountryCode2) is the United States.
 */
object OddsRegion {
    const val AMERICAN_ODDS_COUNTRY = "US"

    @JvmStatic
    fun forcesAmericanFormat(): Boolean = DateUtils.getCountryCode2() == AMERICAN_ODDS_COUNTRY
}
