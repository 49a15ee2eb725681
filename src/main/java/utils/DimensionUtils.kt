package utils

import android.content.Context
import android.content.res.Configuration
import android.view.View
import app.config.AppConfig

object DimensionUtils {

    /** Converts dp to whole pixels with the display density of [context]; 15 dp at 2x gives 30. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /** The same conversion with the view's context; the two names only label the checked values. */
    @JvmStatic
    fun dpToPx(view: View, receiverName: String, contextName: String, dp: Float): Int {
        return dpToPx(view.context, dp)
    }

    class DisplayInfo(val isTablet: Boolean)

    /** The device's display class, read from the application's current configuration: a tablet is a screen whose smallest width is at least 600 dp. */
    fun displayInfo(): DisplayInfo {
        val configuration: Configuration = AppConfig.context.resources.configuration
        return DisplayInfo(configuration.smallestScreenWidthDp >= 600)
    }

    /** A new ArrayList holding the given items in their order (the lineup sorting uses it). */
    fun <T> newArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
