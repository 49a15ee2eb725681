/*
 * Validates a phone number typed into the inner field with libphonenumber, optionally tied to a
 * region code. On construction it shows the region's example number in international format as the
 * hint and hooks up a SwitchingTextWatcher of kind 2. isInputValid parses the number with no
 * default region, then requires isValidNumber and, when a region is given, belongsToRegion.
 * showInvalidHint parses again to pick the error text for the extra TextView and logs a matching
 * analytics event. markValid and markInvalid show or hide the frame view.
 */
package app.input

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.notification.AnalyticsWrapper
import app.phone.belongsToRegion
import app.views.ItemBetCardBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.taltanix.bw.R
import java.util.Locale
import java.util.logging.Level

class PhoneFieldValidator constructor(
    context: Context,
    val views: ItemBetCardBinding?,
    val countryCode: String?,
    resultInterface: ValidityListener
) : FieldValidator(
    context,
    views?.container,
    views?.inner,
    resultInterface
) {
    init {
        countryCode?.let {
            val phoneUtil = PhoneNumberUtil.getInstance()
            var number: String? = null
            try {
                // getExampleNumber returns null for a region libphonenumber does not know, so the
                // hint is left as it was.
                number = phoneUtil.getExampleNumber(it)?.let { example ->
                    phoneUtil.format(
                        example,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                }
            } catch (e: NumberParseException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            number?.apply {
                views?.inner?.hint = this
            }
        }
        views?.inner?.addTextChangedListener(SwitchingTextWatcher(2, this))
    }

    override fun showValidHint() {
        (views?.extra as TextView?)?.visibility = View.GONE
    }

    override fun isInputValid(): Boolean {
        val phoneUtil = PhoneNumberUtil.getInstance()
        var number: Phonenumber.PhoneNumber
        try {
            // With a null default region, input without a leading plus and country code fails to
            // parse; the failure is sent to Crashlytics and the number counts as invalid.
            number = phoneUtil.parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
        val code: String? = countryCode
        // With no region given, only general validity matters, whatever country the number belongs
        // to.
        if (code == null) return phoneUtil.isValidNumber(number)
        try {
            // belongsToRegion gets the cleaned text rather than the parsed number; if it throws
            // NumberParseException, the error is recorded and the method falls through to false.
            if (phoneUtil.isValidNumber(number) && belongsToRegion(
                    code,
                    phoneNumber
                )
            )
                return true
        } catch (e: NumberParseException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    override fun markInvalid() {
        // The frame is hidden while the field is invalid, on top of whatever the base class does.
        super.markInvalid()
        views?.frame?.visibility = View.INVISIBLE
    }

    override fun markValid() {
        super.markValid()
        // The frame comes back once the input is valid.
        views?.frame?.visibility = View.VISIBLE
    }

    override fun showInvalidHint() {
        // This local copy shadows the property; the this.phoneNumber reads below take the same
        // spaceless text again.
        var phoneNumber: String = phoneNumber
        if (phoneNumber.length == 0) {
            (views?.extra as TextView?)?.text = context.getText(R.string.error_empty_phone)
            AnalyticsWrapper.trackValueEvent("predictor_empty_phone", this.phoneNumber)
        } else {
            var parsed = true
            // The region lookup result is unused; only whether parsing throws decides between the
            // prefix message here and the region or general messages further down.
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                val number: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, null)
                phoneUtil.getRegionCodeForNumber(number)
            } catch (ignored: Exception) {
                parsed = false
                val code: String? = countryCode
                if (code != null) {
                    if (views != null) {
                        val string: String = context.getString(R.string.error_invalid_phone_prefix)
                        val phoneUtil1 = PhoneNumberUtil.getInstance()
                        var prefix: String? = null
                        // Look up the calling code of the region to show the expected prefix
                        try {
                            // Checks the region first so that an unknown code gives 0 and only the
                            // bare message; a known one such as "US" gives 1, so "+1" is appended.
                            val regionCode = code.uppercase(Locale.ROOT)
                            val countryCallingCode: Int
                            if (!phoneUtil1.supportedRegions.contains(regionCode)) {
                                val message: String =
                                    "Invalid or missing region code (" + regionCode + ") provided."
                                java.util.logging.Logger.getLogger(PhoneNumberUtil::class.java.name).log(Level.WARNING, message)
                                countryCallingCode = 0
                            } else {
                                // Throws IllegalArgumentException("Invalid region code: ...") without metadata.
                                countryCallingCode = phoneUtil1.getCountryCodeForRegion(regionCode)
                            }
                            // A zero calling code means the region was unknown, so no prefix is
                            // shown.
                            if (countryCallingCode != 0) {
                                prefix = "+$countryCallingCode"
                            }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        (views.extra as TextView).text = if (prefix != null) "$string $prefix" else string
                    }
                } else {
                    (views?.extra as TextView?)?.text = context.getString(R.string.error_invalid_phone)
                }
                // This event is logged for every parse failure, whether or not a region was given.
                AnalyticsWrapper.trackValueEvent("predictor_invalid_prefix", this.phoneNumber)
            }
            // Parsing succeeded, so the message is either the wrong-region one or the general
            // invalid-number one.
            if (parsed) {
                val code: String? = countryCode
                if (code != null && !belongsToRegion(code, this.phoneNumber)) {
                    (views?.extra as TextView?)?.text = context.getString(R.string.error_not_belong_to_region)
                    AnalyticsWrapper.trackValueEvent("predictor_invalid_region", this.phoneNumber)
                } else {
                    (views?.extra as TextView?)?.text = context.getString(R.string.error_invalid_phone_number)
                    AnalyticsWrapper.trackValueEvent("predictor_invalid_phone", this.phoneNumber)
                }
            }
        }
        (views?.extra as TextView?)?.visibility = View.VISIBLE
    }

    /**
     * Spaces are stripped so that spaced input such as "+34 600 000 000" parses as one number.
     */
    val phoneNumber: String
        get() = views?.let { it.inner.text }.toString().replace(" ", "")

}
