package textcolor

import android.widget.TextView
import app.ui2.ViewHelpers

/** Text colour from a colour resource, as ViewHelpers.setTextColorFromRes sets it. */
object TextColors {
    fun setTextColorRes(textView: TextView?, colorRes: Int) {
        ViewHelpers.setTextColorFromRes(textView, "<this>", colorRes)
    }
}
