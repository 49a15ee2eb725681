/*
 * Checks a username field and shows one icon when it passes. The attached TextChangeWatcher of
 * type 0 validates again and refreshes the rule indicators on each edit. Focus changes go through
 * the base class flow.
 */
package app.input

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.binding2.FormLayoutBinding

class UsernameValidator(context: Context, public val views: FormLayoutBinding?, resultListener: ValidityListener, textChangeListener: TextChangeListener) : FieldValidator(context, views?.headerLayout as LinearLayout?, views?.inputField as EditText?, resultListener) {

    val minLength = 3

    init {
        (views?.inputField as EditText?)?.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }
        views?.inputField?.addTextChangedListener(TextChangeWatcher(this, textChangeListener, 0))
    }

    override fun showValidHint() {
        views?.iconView?.visibility = View.VISIBLE
    }

    override fun showInvalidHint() {
        views?.iconView?.visibility = View.INVISIBLE
    }

    /**
     * Needs at least 3 characters, only letters, digits, '_', '-' and '.', a letter or digit
     * first, and at most one of each symbol. So "a.b-c" passes, while "_abc" and "a_b_c" fail.
     */
    override fun isInputValid(): Boolean {
        val input = getInput()
        return hasMinLength(minLength, input)
                && isValidCharacters(input)
                && isValidStart(input)
                && countChars(input, '_') < 2
                && countChars(input, '-') < 2
                && countChars(input, '.') < 2
    }

    fun getInput(): String {
        return (views?.inputField as EditText?)?.text.toString()
    }

    public fun isValidStart(input: String): Boolean {
        return input.isNotEmpty() && (input.first().isDigit() || input.first().isLetter()) && hasMinLength(minLength, input)
    }

    companion object {
        fun isValidCharacters(input: String): Boolean {
            return input.all {
                // isLetter and isDigit follow Unicode, so non-Latin letters and digits count too.
                it.isLetter() || it.isDigit() || it == '_' || it == '-' || it == '.'
            }
        }

    }

}
