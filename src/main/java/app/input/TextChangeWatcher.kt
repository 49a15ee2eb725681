/*
 * Sends text edits of a field to per-field checks chosen by type. Type 0 treats the validator as a
 * UsernameValidator and any other value as a PasswordFieldValidator, so a wrong pairing fails the
 * cast. Only afterTextChanged does any work; the other two callbacks are empty. Each edit ends by
 * passing the new text to the TextChangeListener.
 */
package app.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

class TextChangeWatcher(val validator: FieldValidator, val validatorListener: TextChangeListener, val type: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
            0 -> {}
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {}
            else -> {}
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            0 -> {
                val usernameValidator = validator as UsernameValidator
                val input = usernameValidator.getInput()
                // Four rule rows refresh on each edit: minimum length, allowed characters, a
                // letter or digit first, and isValidStart, which also needs the minimum length.
                // Empty input fails the third row.
                FieldValidator.updateIndicators((usernameValidator?.views?.iconLeft as ImageView?), (usernameValidator?.views?.iconRight as ImageView?), usernameValidator?.views?.titleView, FieldValidator.hasMinLength(usernameValidator.minLength, input))
                FieldValidator.updateIndicators((usernameValidator?.views?.counterView as ImageView?), (usernameValidator?.views?.badgeView as ImageView?), usernameValidator?.views?.subtitleView, UsernameValidator.isValidCharacters(input))
                FieldValidator.updateIndicators((usernameValidator?.views?.arrowView as ImageView?), (usernameValidator?.views?.actionView as ImageView?), (usernameValidator?.views?.labelView as TextView?), input.isNotEmpty() && (input.first().isDigit() || input.first().isLetter()))
                FieldValidator.updateIndicators((usernameValidator?.views?.closeIcon as ImageView?), (usernameValidator?.views?.checkIcon as ImageView?), (usernameValidator?.views?.statusView as TextView?), usernameValidator.isValidStart(input))
                // Validation runs on every keystroke, so the ValidityListener hears each change
                // and not just focus loss.
                if (usernameValidator.isInputValid()) usernameValidator.markValid() else usernameValidator.markInvalid()
                val newValue = s.toString()
                validatorListener.textChanged(newValue)
            }
            else -> {
                (validator as PasswordFieldValidator).showInvalidHint()
                val newValue = s.toString()
                validatorListener.textChanged(newValue)
            }
        }
    }
}
