package app.textstyle

import android.widget.TextView
import app.odds.OddsCellStyle

/** An odds cell's title coloured as selected (in the bet slip) or not, as the match rows do. */
fun TextView.applyTextColorSelectedState(selected: Boolean) = OddsCellStyle.updateTitle(this, selected)

/** An odds cell's price coloured as selected (in the bet slip) or not, as the match rows do. */
fun TextView.applyVTextColorSelectedState(selected: Boolean) = OddsCellStyle.updateValue(this, selected)
