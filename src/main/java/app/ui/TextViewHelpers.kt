package app.ui

import android.widget.TextView
import androidx.annotation.StringRes

object TextViewHelpers {

    /** Sets the text from a string resource of the view's own context. */
    fun setTextRes(textView: TextView, @StringRes res: Int) {
        textView.setText(res)
    }
}
