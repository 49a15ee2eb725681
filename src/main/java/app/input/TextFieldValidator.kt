/*
 * Validates a free-text field by calling hasMinLength with checkType. Focus changes go to the base
 * onFocusChanged and text changes to a SwitchingTextWatcher of kind checkType. The frame view is
 * shown for valid input and made invisible for invalid input.
 */
package app.input

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.views.ItemBetCardBinding

class TextFieldValidator constructor(
    context: Context,
    val views: ItemBetCardBinding?,
    resultInterface: ValidityListener
) : FieldValidator(
    context,
    views?.container,
    views?.inner,
    resultInterface
) {
    /**
     * Used both as the watcher kind and as the length passed to hasMinLength, so changing it
     * changes both.
     */
    val checkType = 1

    init {
        views?.inner?.setOnFocusChangeListener(
            { _, hasFocus -> onFocusChanged(hasFocus) }
        )
        views?.inner?.addTextChangedListener(SwitchingTextWatcher(checkType, this))
    }

    override fun showValidHint() {
        views?.frame?.visibility = View.VISIBLE
    }

    override fun showInvalidHint() {
        views?.frame?.visibility = View.INVISIBLE
    }

    override fun isInputValid(): Boolean {
        return hasMinLength(checkType, readInput())
    }

    fun readInput(): String {
        return views?.inner?.text.toString()
    }
}
