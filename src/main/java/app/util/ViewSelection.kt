package app.util

import android.widget.TextView
import app.ui2.ViewHelpers

/**
 * Marks one of a screen's level buttons (match / season statistics) as the selected one, as
 * ViewHelpers.setSelectedStyle does for tabs; a view not bound yet is skipped.
 */
fun setVisibleIf(view: TextView?, selected: Boolean) {
    if (view != null) ViewHelpers.setSelectedStyle(view, selected)
}
