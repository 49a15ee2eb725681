/*
 * Shows a sign-up form dialog that collects a phone number, a password with confirmation, a date
 * of birth, a language and an age checkbox, and allows registration only when every slot of a
 * seven-entry validity array is true. Each field validator reports its validity through a listener
 * that writes its slot and calls updateUI, which recomputes the password-match slot and tints the
 * register button. Tapping register sends a register request through the view model, and a
 * register response starts a login with the same phone digits and password. The login response
 * stores both tokens and dismisses the dialog. The follow-up screen is recorded in nextDialog and
 * opened from onDestroy.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin
import com.taltanix.bw.data.models.user.account.deprecated.UserApiRegister
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.checkbox.CheckBoxAgeComponent
import app.core.MatchNavigator
import app.core.UserSession
import app.ui.binding2.ScrollFormBinding
import app.ui2.ViewHelpers
import app.input.DateFieldValidator
import app.input.LanguageFieldValidator
import app.input.PasswordFieldValidator
import app.input.PhonePrefixValidator
import app.input.TextChangeListener
import app.input.ValidityListener
import app.remoteconfig2.RemoteConfigs
import app.viewmodel.ResetPasswordViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class UserSignUpDialog : BaseDialogFragment() {
    private var binding: ScrollFormBinding? = null
    private var viewModel: ResetPasswordViewModel? = null
    /**
     * Set just before dismissing and read only in onDestroy; it stays NONE when the user cancels,
     * so nothing is opened then.
     */
    private var nextDialog: NextDialog = NextDialog.NONE

    override fun getScreen(): Screen
        = Screen.USER_ONLY_SIGNUP


    /**
     * Slots: 0 phone, 1 password, 2 confirmation, 3 date of birth, 4 languages, 5 age checkbox, 6
     * passwords match. Slot 6 is written only by comparePasswords, never by a listener. All slots
     * start false, so the button starts in the invalid color and register taps do nothing until
     * all seven are true.
     */
    private val validations = booleanArrayOf(
        false, false, false,
        false, false, false, false
    )

    private var fieldPhoneNumberTwoComponent: PhonePrefixValidator? = null
    private var fieldPasswordComponent: PasswordFieldValidator? = null
    private var fieldPasswordConfirmationComponent: PasswordFieldValidator? = null
    private var fieldDateOfBirthComponent: DateFieldValidator? = null
    private var fieldLanguagesComponent: LanguageFieldValidator? = null
    private var checkBoxAgeComponent: CheckBoxAgeComponent? = null


    override fun initViewModels() {
        viewModel = ViewModelProvider(this)[ResetPasswordViewModel::class.java]
    }

    /**
     * Called from onViewCreated, because viewLifecycleOwner exists only once the view does; the
     * observers are tied to the view's lifecycle, not the fragment's.
     */
    override fun subscribeViewModels() {
        viewModel?.registerResponse?.observe(viewLifecycleOwner) {
           onRegisterResponse(it)
        }
        viewModel?.loginResponse?.observe(viewLifecycleOwner) {
            onLoginResponse(it!!)
        }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
           onErrorReceived(it!!)
        }
    }

    /**
     * Each validator is built around a view taken from binding, which onCreateView assigns. Its
     * listener writes the validator's own slot and then calls updateUI, so the button color
     * follows every validity change.
     */
    override fun initViews() {

        fieldPhoneNumberTwoComponent = PhonePrefixValidator(requireContext(), binding?.pickerD,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[0] = valid
                    updateUI()
                }
            },
            object : TextChangeListener {
                override fun textChanged(str: String) {
                    // Calls onFocusChanged(false) on the phone validator only while it reports
                    // valid; while it is invalid, a text change does nothing here.
                    fieldPhoneNumberTwoComponent?.takeIf { it.valid }?.onFocusChanged(false)
                }
            }
        )
        fieldPasswordComponent = PasswordFieldValidator(requireContext(), binding?.pickerB,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[1] = valid
                    updateUI()
                }
            },
            object : TextChangeListener {
                // The password fields react to no text changes, so the match in slot 6 is
                // recomputed only when updateUI runs from a validity change or from initViews.
                override fun textChanged(str: String) {
                }
            }
        )
        fieldPasswordConfirmationComponent = PasswordFieldValidator(requireContext(), binding?.pickerC,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[2] = valid
                    updateUI()
                }
            },
            object : TextChangeListener {
                override fun textChanged(str: String) {
                }
            }
        )

        fieldDateOfBirthComponent = DateFieldValidator(requireContext(), binding?.switchRow,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[3] = valid
                    updateUI()
                }
            }
        )

        fieldLanguagesComponent = LanguageFieldValidator(requireContext(), binding?.pickerA,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[4] = valid
                    updateUI()
                }
            }
        )

        checkBoxAgeComponent = CheckBoxAgeComponent(requireContext(), binding?.checkbox,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[5] = valid
                    updateUI()
                }
            }
        )
        // LinkMovementMethod is required for taps on the ClickableSpans in the footer text to
        // reach their onClick.
        binding?.footerText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.footerText?.text = getSpannableAgeText()
        // Registration proceeds only when all seven slots are true; otherwise the tap is ignored
        // silently, and the invalid button color is the only cue.
        binding?.firstText?.setOnClickListener {
            var validated = true
            for (validation in validations) {
                if (!validation) {
                    validated = false
                    break
                }
            }
            if (validated) {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_register")
                callRegisterBackend()
            }
        }
        // Records LOGIN and dismisses the dialog; the login screen itself is opened later, from
        // onDestroy.
        binding?.secondText?.setOnClickListener {
            AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_login")
            nextDialog = NextDialog.LOGIN
            dialog?.dismiss()
        }
        fieldPasswordComponent?.setInputHint(getString(R.string.new_password_hint))
        fieldPasswordConfirmationComponent?.setInputHint(getString(R.string.renew_password_hint))
        // Paints the button once at start-up; since every slot is still false, it gets the invalid
        // color.
        updateUI()
    }

    /**
     * The response contents are not used; the chained login reads the phone and password fields
     * again at this moment.
     */
    private fun onRegisterResponse(response: UserApiRegister.Response?) {
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_register_success")
        callLoginBackend()
    }

    private fun onErrorReceived (message: String) {
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_error")
        Toast.makeText(
            requireContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Stores both tokens under fixed preference keys, then requests the public-profile screen for
     * after the dismiss.
     */
    private fun onLoginResponse (response: UserApiLogin.Response) {
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_login_success")
        AppPreferences.putString("USER_ACCESS_TOKEN", response.accessToken)
        AppPreferences.putString("USER_REFRESH_TOKEN", response.refreshToken)
        nextDialog = NextDialog.CREATE_PUBLIC_PROFILE
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.user_sign_up_dialog, container, false)
        // binding is created here, before initViews can read its views, and is cleared again in
        // onDestroyView and onDestroy.
        binding = ScrollFormBinding.bind(view)
        return view
    }

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isFullWidthDialog(): Boolean
        = true

    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * Navigation is deferred until the fragment is destroyed, so the next destination opens after
     * this dialog has gone.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
        when (nextDialog) {
            NextDialog.CREATE_PUBLIC_PROFILE -> MatchNavigator.navigate(R.id.create_public_profile_dialog, null, null)
            NextDialog.LOGIN -> MatchNavigator.navigate(R.id.user_account_login, null, null)
            NextDialog.NONE -> {}
        }
    }

    override fun onDestroyView() {
        fieldPasswordComponent = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Subscribing here rather than in initViewModels is what gives the observers a valid
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeViewModels()
    }

    /**
     * The user name is the phone validator's digits and the password comes from the first password
     * field, matching what was sent at registration.
     */
    private fun callLoginBackend() {
        val apiLogin = UserApiLogin()
        apiLogin.userName = fieldPhoneNumberTwoComponent?.digits
        apiLogin.password = fieldPasswordComponent?.readInput()

        // The config is resolved lazily: first parsed from the remote JSON, then a default
        // UserConfig if parsing yields null, so it is non-null before the !! below.
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig()
        }
        apiLogin.countryCode = UserSession.userConfig!!.getCountry()?.code
        viewModel?.getLoginResponse(apiLogin)
    }

    /**
     * The first password is sent as both password and confirmPassword; slot 6 already required the
     * two fields to hold equal text before this could run.
     */
    private fun callRegisterBackend() {
        val registerApi = UserApiRegister()
        val password = fieldPasswordComponent?.readInput()
        registerApi.userName = fieldPhoneNumberTwoComponent?.digits
        registerApi.password = password
        registerApi.confirmPassword = password
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig()
        }
        registerApi.countryCode = UserSession.userConfig!!.getCountry()?.code
        // Converts the dd/MM/yyyy input to an ISO-8601 instant at UTC midnight
        val date = fieldDateOfBirthComponent?.let { component ->
            val dateString = component.views?.editText?.text.toString()
            val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
            // Example: "05/03/1990" parses to 5 March 1990 and becomes "1990-03-05T00:00:00Z". If
            // the editText chain is null, the text becomes the literal "null", which fails to
            // parse, as does any malformed input; then the stack trace is printed and dateOfBirth
            // is sent as null.
            try {
                LocalDate.parse(dateString, formatter).atTime(LocalTime.MIDNIGHT).atZone(ZoneId.of("Z"))
                    .toInstant().toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        registerApi.dateOfBirth = date
        // Sends the selected language's name, or null when nothing is selected.
        registerApi.language = fieldLanguagesComponent?.selectedLanguage?.name
        viewModel?.getRegisterResponse(registerApi)
    }

    /**
     * Slot 6 is true only when both password slots are valid and the texts are equal. The mismatch
     * label appears only when both are valid but differ: for example, valid "abc1" and "abd1" set
     * slot 6 false and show the label, while a still-invalid confirmation hides it.
     */
    private fun comparePasswords() {
        val p1 = fieldPasswordComponent?.readInput()
        val p2 = fieldPasswordConfirmationComponent?.readInput()
        val bothPopulated = validations[1] && validations[2]
        val passwordsMatch = p1 == p2
        validations[6] = bothPopulated && passwordsMatch
        fieldPasswordConfirmationComponent?.let {
            it.setLabelVisible(bothPopulated && !passwordsMatch)
        }
    }

    /**
     * Colors the first occurrence of terms3 and of terms2 inside terms and makes each clickable.
     * Both substrings must occur in terms, since indexOf returns -1 otherwise and setSpan rejects
     * a negative start.
     */
    private fun getSpannableAgeText(): SpannableString {
        val fullString: String = getString(R.string.terms)
        val ret = SpannableString(fullString)
        var subString = getString(R.string.terms3)
        var startIndex = fullString.indexOf(subString)
        var endIndex = startIndex + subString.length
        val color: Int = ContextCompat.getColor(requireContext(), R.color.backgroundTint)
        ret.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ret.setSpan(object : ClickableSpan() {
            // Resolves the user config with the same remote-then-default fallback, then opens the
            // terms screen with the terms URL in ARG_URL; that URL may be null.
            override fun onClick(view: View) {
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
                }
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig()
                }
                val url = UserSession.userConfig!!.url?.profileTermsAndConditions
                val bundle = Bundle()
                bundle.putString("ARG_URL", url)
                MatchNavigator.navigate(R.id.terms_and_conditions, bundle, null)
            }

            // Overrides the link defaults so the span keeps the ForegroundColorSpan color and has
            // no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        subString = getString(R.string.terms2)
        startIndex = fullString.indexOf(subString)
        endIndex = startIndex + subString.length
        ret.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ret.setSpan(object : ClickableSpan() {
            // Same flow as the terms span, but passes the privacy policy URL.
            override fun onClick(view: View) {
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
                }
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig()
                }
                val url = UserSession.userConfig!!.url?.profilePrivacyPolicy
                val bundle = Bundle()
                bundle.putString("ARG_URL", url)
                MatchNavigator.navigate(R.id.terms_and_conditions, bundle, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = color
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ret
    }

    enum class NextDialog {
        NONE,
        CREATE_PUBLIC_PROFILE,
        LOGIN
    }
    /**
     * Runs comparePasswords first so slot 6 is current before the all-true check. It then picks
     * validButtonColor or invalidButtonColor, resolves that resource to a color, and applies it as
     * a filter on the register button's background.
     */
    fun updateUI() {
        comparePasswords()
        binding?.firstText?.let {
            var buttonColor: Int
            var a = true
            for (b in validations) {
                if (!b) {
                    a = false
                    break
                }
            }
            buttonColor = if (a) {
                validButtonColor
            } else {
                invalidButtonColor
            }
            buttonColor = ContextCompat.getColor(it.context, buttonColor)
            // From Android Q (API 29), the tint goes through ViewHelpers.setBlendColorFilter;
            // older versions, which lack BlendMode, use a PorterDuff SRC_ATOP filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewHelpers.setBlendColorFilter(it.background, buttonColor)
            } else {
                it.background.setColorFilter(buttonColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

}
