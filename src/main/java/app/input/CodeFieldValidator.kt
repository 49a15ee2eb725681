/*
 * Counts the EditText in the holder's state slot as valid only at exactly five characters, and
 * gets told of text changes by a SwitchingTextWatcher of kind 4. Valid and invalid hints draw
 * nothing.
 */
package app.input

import android.content.Context
import android.widget.EditText
import app.net.TaggedHolder
import app.input.ValidityListener as UserResetPasswordPasswordDialogInitViews5

class CodeFieldValidator constructor(
    context: Context,
    val views: TaggedHolder?,
    resultInterface: UserResetPasswordPasswordDialogInitViews5
) : FieldValidator(context, null, null, resultInterface) {
    init {
        (views?.state as EditText?)?.addTextChangedListener(SwitchingTextWatcher(4, this))
    }

    override fun showValidHint() {}
    override fun showInvalidHint() {}

    // The code is valid once exactly five characters are entered
    override fun isInputValid(): Boolean {
        // A null holder or state gives null here, which never equals 5, so the code is invalid.
        return (views?.state as EditText?)?.text?.length == 5
    }
}
