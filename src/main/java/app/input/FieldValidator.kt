/*
 * Base for form field validators: subclasses supply isInputValid and the two hint methods, and
 * this class manages state, the ValidityListener and the field background. Gaining focus sets
 * FOCUSED and reports the field as invalid. Losing focus validates and goes to markValid or
 * markInvalid, and both paths end in applyStateBackground. The companion holds stateless helpers
 * that subclasses and watchers use for rule indicators, minimum length and character counts.
 */
package app.input

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltanix.bw.R
import androidx.core.content.ContextCompat

abstract class FieldValidator(val context: Context, public val layout: LinearLayout?, val editText: EditText?, val resultListener: ValidityListener) {
    var state: FieldState = FieldState.NOT_SET
    var valid = false

    init {
        // The lambda runs only on later focus events. By then the subclass fields that
        // isInputValid reads are set; during construction this block runs before them.
        editText?.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }
    }

    public open fun markInvalid() {
        state = FieldState.INVALID
        resultListener.setValid(false)
        showInvalidHint()
    }

    public open fun markValid() {
        state = FieldState.VALID
        valid = true
        resultListener.setValid(true)
        showValidHint()
    }

    abstract fun showValidHint()

    abstract fun showInvalidHint()

    /**
     * While the field has focus the listener always gets false. Validity is reported again only on
     * focus loss or on a direct markValid or markInvalid call.
     */
    public fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            state = FieldState.FOCUSED
            resultListener.setValid(false)
        } else {
            if (isInputValid()) markValid() else markInvalid()
        }
        applyStateBackground()
    }

    abstract fun isInputValid(): Boolean

    public fun applyStateBackground() {
        when (state) {
            FieldState.INVALID -> setStateBackground(layout, FieldState.INVALID)
            FieldState.VALID -> setStateBackground(layout, FieldState.VALID)
            FieldState.NOT_SET -> setStateBackground(layout, FieldState.NOT_SET)
            FieldState.FOCUSED -> setStateBackground(layout, FieldState.FOCUSED)
        }
    }

    companion object {
        /**
         * When valid, the icon is hidden, the alert is shown and the label is struck through; when
         * invalid, the reverse happens. The OR and AND-NOT on paintFlags change only the
         * strike-through bit.
         */
        fun updateIndicators(icon: ImageView?, alert: ImageView?, label: TextView?, isValid: Boolean) {
            if (icon != null) {
                if (isValid) icon.visibility = View.GONE else icon.visibility = View.VISIBLE
            }
            if (alert != null) {
                if (isValid) alert.visibility = View.VISIBLE else alert.visibility = View.GONE
            }
            if (label != null) {
                if (isValid) label.paintFlags =
                    label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else label.paintFlags =
                    label.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
        }

        fun hasMinLength(minLength: Int, input: String): Boolean {
            return input.length >= minLength
        }

        /**
         * Counts every position that holds any of the given characters, so countChars("a_b-c",
         * '_', '-') is 2.
         */
        fun countChars(input: String, vararg characters: Char): Int {
            var count = 0
            for (i in input.indices) {
                val ch = input[i]
                if (ch in characters) count++
            }
            return count
        }

        /**
         * NOT_SET and VALID share one drawable, and a null layout is ignored.
         */
        fun setStateBackground(layout: LinearLayout?, state: FieldState) {
            when (state) {
                FieldState.NOT_SET -> if (layout != null) layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.rounded_form_edittext045)
                FieldState.VALID -> if (layout != null) layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.rounded_form_edittext045)
                FieldState.INVALID -> if (layout != null) layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.rounded_form_edittext_invalid)
                FieldState.FOCUSED -> if (layout != null) layout.background =
                    ContextCompat.getDrawable(layout.context, R.drawable.rounded_form_edittext05)
            }
        }
    }
}
