package app.odds

import app.config.FeatureFlags

/**
 * Whether live matches hold their odds back in the betting tools lists: only in the restricted
 * build (FeatureFlags.oddsRestricted), which shows no odds at all.
 */
object OddsAvailability {
    fun isOddsAvailable(): Boolean = FeatureFlags.oddsRestricted
}
