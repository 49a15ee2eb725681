/*
 * Validates a local phone number that is joined to a fixed prefix taken from the configured
 * country. The constructor ensures the shared user config exists, shows the prefix in the label,
 * installs a regex input filter from the config, and passes text changes to the given listener
 * through a SwitchingTextWatcher of kind 3. fullNumber joins the prefix and the input without
 * spaces, and isInputValid parses that result with libphonenumber. showInvalidHint only tells
 * empty input from non-empty input, and markValid and markInvalid toggle the frame view.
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
import app.views.ItemBetCardBinding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.config.UserConfig

class PhonePrefixValidator constructor(
    context: Context,
    val views: ItemBetCardBinding?,
    resultInterface: ValidityListener,
    textChangeListener: TextChangeListener
) : FieldValidator(
    context,
    views?.container,
    views?.inner,
    resultInterface
) {

    val phonePrefix: String

    init {
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.Companion.convertFromJson(
                RemoteConfigs.getUserConfig()
            )
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig =
                UserConfig()
        }
        val country: UserConfig.Country? = UserSession.userConfig!!.getCountry()
        // Read once at construction, so the prefix stays fixed for the life of this validator.
        phonePrefix = country?.phoneNumberPrefix.toString()
        views?.label?.text = country?.phoneNumberPrefix
        if (views != null) {
            val input = views.inner
            if (UserSession.userConfig == null) {
                UserSession.userConfig = UserConfig.Companion.convertFromJson(
                    RemoteConfigs.getUserConfig()
                )
            }
            if (UserSession.userConfig == null) {
                UserSession.userConfig =
                    UserConfig()
            }
            val phoneNumberRegex: String = UserSession.userConfig!!.phoneNumberRegex
            // Assigning filters replaces any filters already on the input field.
            input.filters =
                arrayOf<InputFilter>(RegexInputFilter(phoneNumberRegex))
        }
        // Text changes go to the external listener rather than to this validator.
        views?.inner?.addTextChangedListener(SwitchingTextWatcher(3, textChangeListener))
    }

    override fun showValidHint() {
        (views?.extra as TextView?)?.visibility = View.GONE
    }

    override fun isInputValid(): Boolean {
        var result = false
        try {
            val phoneNumberText = fullNumber
            val phoneUtil =
                PhoneNumberUtil.getInstance()
            // No default region is given, so the prefix has to supply the plus and country code;
            // for example, prefix "+34" and input "600 000 000" become "+34600000000".
            val number: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumberText, null)
            if (phoneUtil.isValidNumber(number) && phonePrefix.length > 0) {
                result = true
            }
        } catch (e: NumberParseException) {
            // A parse failure is only printed, and result stays false.
            e.printStackTrace()
        }
        return result
    }

    override fun markInvalid() {
        super.markInvalid()
        views?.frame?.visibility = View.INVISIBLE
    }

    override fun markValid() {
        super.markValid()
        views?.frame?.visibility = View.VISIBLE
    }

    override fun showInvalidHint() {
        // Counts only non-space characters, so input made only of spaces gets the required-field
        // message.
        val phoneNumberLength: Int =
            (views?.inner?.text.toString().replace(" ", "")).length
        if (phoneNumberLength == 0) {
            (views?.extra as TextView?)?.text = context.getText(R.string.required_field)
        } else {
            (views?.extra as TextView?)?.text = context.getText(R.string.invalid_phone_number)
        }
        // The message is made visible whichever branch set it; showValidHint hides it again.
        views?.extra?.visibility = View.VISIBLE
    }

    val fullNumber: String
        get() {
            val phoneNumberText: String? =
                views?.inner?.text.toString().replace(" ", "")
            return phonePrefix + phoneNumberText
        }

    val digits: String
        get() = fullNumber.replace("+", "")
}
