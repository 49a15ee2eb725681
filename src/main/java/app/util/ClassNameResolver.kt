package app.util

import app.config.FeatureFlags

object ClassNameResolver {

    /** Whether this is the restricted build (odds and ads always off). */
    @JvmStatic
    fun isRestricted(): Boolean = FeatureFlags.oddsRestricted
}
