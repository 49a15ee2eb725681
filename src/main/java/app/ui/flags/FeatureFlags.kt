package app.ui.flags

import app.config.FeatureFlags as BuildFlags

/**
 * The apuestas (betting) tab of the main screen's bottom menu. The feature and its menu row follow
 * the Spanish market's remote config switch "config_country_spain" ([BuildFlags.isSpain]).
 * [isApuestasSelected] follows the tab the user last chose:
 * MainActivity.selectMenuButton sets it for APUESTAS and clears it for SCORES, FAVOURITES and
 * LIVE; the scores page then shows its apuestas form while it is set.
 */
object FeatureFlags {

    val isApuestasEnabled: Boolean
        get() = BuildFlags.isSpain()

    val isApuestasMenuEnabled: Boolean
        get() = BuildFlags.isSpain()

    @JvmField
    var isApuestasSelected: Boolean = false

    /** The apuestas form of the scores page is the one shown. */
    fun isApuestasActive(): Boolean = isApuestasSelected
}
