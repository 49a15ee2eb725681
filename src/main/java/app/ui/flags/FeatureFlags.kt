package app.ui.flags

/**
 * The apuestas (betting) tab of the main screen's bottom menu. The feature is off in this build:
 * no remote config key turns it on. [isApuestasSelected] follows the tab the user last chose:
 * MainActivity.selectMenuButton sets it for APUESTAS and clears it for SCORES, FAVOURITES and
 * LIVE; the scores page then shows its apuestas form while it is set.
 */
object FeatureFlags {

    @JvmField
    var isApuestasEnabled: Boolean = false

    @JvmField
    var isApuestasMenuEnabled: Boolean = false

    @JvmField
    var isApuestasSelected: Boolean = false

    /** The apuestas form of the scores page is the one shown. */
    fun isApuestasActive(): Boolean = isApuestasSelected
}
