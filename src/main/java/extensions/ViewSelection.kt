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

/**
 * The box score's home / away switch (MatchDetailChildBoxScoreFragment): the side shown gets its
 * selected state, the other loses it.
 */
fun TextView.setActive(active: Boolean) {
    ViewHelpers.setSelectedStyle(this, active)
}

/**
 * The play-by-play all / scoring switch (MatchDetailChildPlayByPlayFragment): the shown list's
 * button gets its selected state, the other loses it; nothing happens without a view.
 */
fun TextView?.setHighlighted(highlighted: Boolean) {
    if (this != null) ViewHelpers.setSelectedStyle(this, highlighted)
}

/** Sets a text colour resource (the scorecard rows: highlighted for a batsman not out). */
fun TextView.applyTextColor(colorRes: Int) {
    setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes))
}
