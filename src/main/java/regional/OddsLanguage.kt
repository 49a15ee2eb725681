package regional

import app.notification.LocaleHelper

/**
 * The third check that forces American odds: the country of the device's language settings
 * (LocaleHelper.countryCode, the first locale that names one) is the United States.
 */
object OddsLanguage {
    @JvmStatic
    fun forcesAmericanFormat(): Boolean = LocaleHelper.countryCode == OddsRegion.AMERICAN_ODDS_COUNTRY
}
