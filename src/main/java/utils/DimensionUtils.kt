package utils

import android.content.Context
import android.view.View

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
}
