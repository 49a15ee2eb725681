/*
 * Loads the app's Roboto typefaces from font resources and applies them to a TextView from a
 * nullable bold flag. The extension function holds the logic, and the named overload only forwards
 * to it.
 */
package com.taltanix.bw.root.wrapper

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.taltanix.bw.R

object FontWrapper {
    fun getFontRegular(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.roboto_regular)
    }

    fun getFontBold(context: Context): Typeface? {
        return ResourcesCompat.getFont(context, R.font.roboto_medium)
    }

    fun TextView.setFontCustomBold(bold: Boolean?) {
        // A null flag changes nothing, so the view keeps whatever typeface it already had.
        bold?.let {
            if (it) {
                // The medium-weight font is paired with the Typeface.BOLD style, so the view asks
                // for bold on top of that file.
                setTypeface(getFontBold(context), Typeface.BOLD)
            } else {
                setTypeface(getFontRegular(context), Typeface.NORMAL)
            }
        }
    }

    /** The same as [setFontCustomBold] on textView, in the form callers write: FontWrapper.setFontCustomBold(view, bold). */
    @JvmName("setFontCustomBoldOn")
    fun setFontCustomBold(textView: TextView, bold: Boolean?) {
        textView.setFontCustomBold(bold)
    }
}
