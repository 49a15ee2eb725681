/*
 * Reveals a password only while the view this listener is attached to is held down. Touch down
 * switches the EditText to plain text. Release or cancel restores the password input type and
 * masking.
 */
package app.input

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.taltanix.bw.root.wrapper.FontWrapper

class PasswordVisibilityToggle(val validator: PasswordFieldValidator, val editText: EditText) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on down keeps the following up or cancel events coming to this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                editText.transformationMethod = null  // Show the password
                editText.setSelection(editText.text.length)
                // Changing inputType can reset the typeface, so the regular font is set again
                // after each switch. The cursor also goes to the end of the text.
                editText.typeface = FontWrapper.getFontRegular(validator.context)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                editText.transformationMethod = PasswordTransformationMethod.getInstance()  // Hide the password
                editText.setSelection(editText.text.length)
                editText.typeface = FontWrapper.getFontRegular(validator.context)
                return true
            }
            else -> return false
        }
    }
}
