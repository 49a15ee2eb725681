package ui

import android.widget.TextView
import app.ui2.ViewHelpers

/**
 * The head-to-head tab's team / H2H / team switch (MatchDetailChildH2HFragment): the shown list's
 * button gets its selected state, the others lose it.
 */
fun TextView.setTabSelected(selected: Boolean) {
    ViewHelpers.setSelectedStyle(this, selected)
}
