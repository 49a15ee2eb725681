package app.views

import android.widget.LinearLayout
import app.odds.OddsCellStyle

/** An odds cell's background drawn as selected (in the bet slip) or not, as the match rows do. */
fun LinearLayout.applySelectedState(selected: Boolean) = OddsCellStyle.updateLayout(this, selected)
