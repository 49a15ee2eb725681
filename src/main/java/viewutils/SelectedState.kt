package viewutils

import android.widget.TextView
import app.ui2.ViewHelpers

/** Marks a day button selected or not (its state lists draw it); a missing button is skipped. */
fun setSelected(button: TextView?, selected: Boolean) {
    button?.let { ViewHelpers.setSelectedStyle(it, selected) }
}
