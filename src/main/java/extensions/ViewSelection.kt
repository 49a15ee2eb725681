package extensions

import android.widget.TextView
import app.ui2.ViewHelpers

/**
 * The top scorers header's goals / assists / points switch (StageTopScorersAdapter): the active
 * type's text gets its selected state (ViewHelpers.setSelectedStyle), the others lose it.
 */
fun TextView.setVisible(selected: Boolean) {
    ViewHelpers.setSelectedStyle(this, selected)
}
