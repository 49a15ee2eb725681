package extensions

import android.widget.TextView
import app.ui2.ViewHelpers

/**
 * The media tabs' news/social switch: the active tab's text gets its selected state
 * (ViewHelpers.setSelectedStyle), the other loses it. Nothing happens without a view.
 */
fun TextView?.setTabActive(active: Boolean) {
    if (this != null) ViewHelpers.setSelectedStyle(this, active)
}
