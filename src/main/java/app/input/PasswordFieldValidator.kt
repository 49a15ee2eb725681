/*
 * Validates a password field against a minimum length taken from the shared user config. The
 * constructor sets the hint, installs a RegexInputFilter built from the config's password regex,
 * sends text changes to a TextChangeWatcher of kind 1 and focus changes to the base
 * onFocusChanged, and attaches a touch handler for showing the password. isInputValid and
 * showInvalidHint both read the text through readInput and call hasMinLength with the same limit,
 * so the indicator icons agree with the reported validity.
 */
package app.input

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.UserSession
import app.remoteconfig2.RemoteConfigs
import app.rows.PasswordFieldBinding as StageRowBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.config.UserConfig
import app.input.PasswordVisibilityToggle as PasswordVisibilityTouchListener

class PasswordFieldValidator constructor(
    context: Context,
    val views: StageRowBinding?,
    resultInterface: ValidityListener,
    textChangeInterface: TextChangeListener
) : FieldValidator(
    context,
    views?.container,
    views?.input,
    resultInterface
) {

    /**
     * Fixed at construction, so later config changes alter neither this limit nor the hint text
     * built from it.
     */
    val minLength: Int

    fun setInputHint(hint: String?) {
        views?.input?.hint = hint
    }

    fun setLabelVisible(visible: Boolean) {
        views?.helperLabel?.apply {
            if (visible) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    init {
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(
                RemoteConfigs.getUserConfig()
            )
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig =
                UserConfig()
        }
        // The config was ensured just above, so the !! holds here.
        minLength = UserSession.userConfig!!.password.minLength
        views?.input?.hint = context.getString(R.string.hint_password)
        views?.input?.apply {
            if (UserSession.userConfig == null) {
                UserSession.userConfig = UserConfig.convertFromJson(
                    RemoteConfigs.getUserConfig()
                )
            }
            if (UserSession.userConfig == null) {
                UserSession.userConfig =
                    UserConfig()
            }
            val passwordRegex: String = UserSession.userConfig!!.passwordRegex
            // Assigning filters replaces any filters already set on the EditText.
            filters = arrayOf<InputFilter>(RegexInputFilter(passwordRegex))
        }
        // Kind 1 selects this watcher's handling, and textChangeInterface hears of each edit
        // alongside this validator.
        views?.input?.addTextChangedListener(TextChangeWatcher(this, textChangeInterface, 1))
        views?.input?.setOnFocusChangeListener(
            { _, hasFocus -> onFocusChanged(hasFocus) }
        )
        // Shows the limit in the hint text; for example, a minLength of 8 is substituted into
        // hint_password_min_length.
        views?.hintView?.text = context.getString(R.string.hint_password_min_length, minLength)
        val input: EditText? = views?.input
        val visibilityToggle: ImageView? = views?.visibilityToggle
        // The touch handler is attached only when both the input and the toggle view exist.
        if (input != null && visibilityToggle != null) {
            visibilityToggle.setOnTouchListener(PasswordVisibilityTouchListener(this, input))
        }
    }

    override fun showValidHint() {
    }

    /**
     * Shows the valid or invalid icon and hint view according to whether the current text meets
     * minLength.
     */
    override fun showInvalidHint() {
        val input: String = readInput()
        updateIndicators(
            views?.validIcon,
            views?.invalidIcon,
            views?.hintView,
            hasMinLength(minLength, input)
        )
    }

    override fun isInputValid(): Boolean {
        val input: String = readInput()
        // Validity is length alone; the regex filter above shapes what can be typed but is not
        // checked here.
        return hasMinLength(minLength, input)
    }

    fun readInput(): String {
        return views?.input?.text.toString()
    }
}
