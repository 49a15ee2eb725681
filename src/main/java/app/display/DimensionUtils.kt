package app.display

import android.content.res.Configuration
import app.config.AppConfig

/**
 * The device's display class, read from the application's current configuration.
 */
object DimensionUtils {

    class DisplayInfo(val isTablet: Boolean)

    /** A tablet is a screen whose smallest width is at least 600 dp. */
    fun displayInfo(): DisplayInfo {
        val configuration: Configuration = AppConfig.context.resources.configuration
        return DisplayInfo(configuration.smallestScreenWidthDp >= 600)
    }
}
