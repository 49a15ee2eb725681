/*
 * Collects a new password, its confirmation and a verification code, and sends them as a reset
 * request through ResetPasswordViewModel. onCreateView builds the binding from the sheet layout.
 * initViews attaches a validator to each of the three rows, and each validator feeds its own slot
 * of the shared validations array and reruns updateUI. updateUI rechecks that the two passwords
 * match and tints the reset button to match the flags. A tap sends the request only when all three
 * flags are true, and the resetResult and error streams then either dismiss with nextDialog set to
 * RESET or log the error and show a red toast; onDestroy opens the confirmation screen after a
 * success.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.core.MatchNavigator
import app.input.CodeFieldValidator
import app.input.PasswordFieldValidator
import app.input.TextChangeListener
import app.input.ValidityListener
import app.net.TaggedHolder
import app.notification.AnalyticsWrapper
import app.ui.binding2.ScrollMapBinding
import app.ui2.ViewHelpers
import app.util2.AppUtils
import app.viewmodel.ResetPasswordViewModel
import androidx.core.content.ContextCompat
import app.rows.PasswordFieldBinding as StageRowBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.account.deprecated.UserApiResetPassword
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.taltanix.bw.ui.fragment.user.deprecated.UserConfirmationDialog
import com.mivenix.favourites.data.enums.Screen
import app.auth.TokenManager
import app.toast.ToastColor

class UserResetPasswordPasswordDialog : BaseDialogFragment() {

    /**
     * Index 0 is the password, 1 the confirmation and 2 the code; all start false, so taps are
     * refused until each field has reported valid.
     */
    private val validations = booleanArrayOf(false, false, false)
    private var binding: ScrollMapBinding? = null
    /**
     * Created in initViews; comparePasswords and callBackend read these through safe calls.
     */
    private var fieldPasswordComponent: PasswordFieldValidator? = null
    private var fieldPasswordConfirmationComponent: PasswordFieldValidator? = null
    private var fieldVerificationCodeComponent: CodeFieldValidator? = null
    private var viewModel: ResetPasswordViewModel? = null
    /**
     * Becomes RESET only in onResetSucceeded, so a cancel or any other dismissal leaves onDestroy
     * with nothing to open.
     */
    private var nextDialog = NextDialog.NONE

    override fun getScreen(): Screen
        = Screen.USER_RESET_PASSWORD

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun initViewModels() {
        // Scoped to this fragment's own ViewModelStore, so the request state lives only as long as
        // this dialog.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ResetPasswordViewModel::class.java]
    }

    override fun initViews() {
        val requireContext = this.requireContext()
        val passwordBinding = binding?.mapA
        // The validator pushes validity for slot 0 here, and the text listener below re-reads it
        // from isInputValid on every edit.
        val passwordValidityListener = object : ValidityListener {
            override fun setValid(valid: Boolean) {
                validations[0] = valid
                updateUI()
            }
        }
        val passwordTextListener = object : TextChangeListener {
            override fun textChanged(text: String) {
                validations[0] = fieldPasswordComponent?.isInputValid() ?: false
                updateUI()
            }
        }
        fieldPasswordComponent =
            PasswordFieldValidator(requireContext, passwordBinding, passwordValidityListener, passwordTextListener)
        val requireContext1 = this.requireContext()
        val confirmationBinding = binding?.mapB
        val confirmationValidityListener = object : ValidityListener {
            override fun setValid(valid: Boolean) {
                validations[1] = valid
                updateUI()
            }
        }
        val confirmationTextListener = object : TextChangeListener {
            override fun textChanged(text: String) {
                // Whatever isInputValid reports is written here but overwritten at once by
                // comparePasswords inside updateUI, which also requires the texts to match.
                validations[1] = fieldPasswordConfirmationComponent?.isInputValid() ?: false
                updateUI()
            }
        }
        fieldPasswordConfirmationComponent =
            PasswordFieldValidator(requireContext1, confirmationBinding, confirmationValidityListener, confirmationTextListener)
        val requireContext2 = this.requireContext()
        val codeBinding = binding?.mapView
        val codeValidityListener = object : ValidityListener {
            override fun setValid(valid: Boolean) {
                validations[2] = valid
                updateUI()
            }
        }
        // The code row gets only a validity listener, so its slot changes only when the validator
        // pushes a new state.
        fieldVerificationCodeComponent = CodeFieldValidator(requireContext2, codeBinding, codeValidityListener)
        binding?.text?.setOnClickListener { b -> onResetClick(b) }

        fieldPasswordComponent?.setInputHint(getString(R.string.frg_user_password_confirm_login))
        fieldPasswordConfirmationComponent?.setInputHint(
            getString(R.string.frg_user_password_register))
        // Runs once so that the button tint and the mismatch label reflect the starting flags
        // before any typing.
        updateUI()
    }

    private fun onResetClick(b: View) {
        // Any false flag makes the tap a silent no-op with no message shown.
        if (validations.any { !it }) return
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_reset")
        callBackend()
    }

    private fun callBackend() {
        val userApiResetPassword = UserApiResetPassword()
        // The user name comes from TokenManager rather than from a field in this dialog.
        userApiResetPassword.userName = (TokenManager.resetPasswordUserName)
        userApiResetPassword.password = (fieldPasswordComponent?.readInput())
        userApiResetPassword.confirmPassword = (fieldPasswordConfirmationComponent?.readInput())
        // The code text is read from the validator's views, whose state is cast to EditText; if
        // the validator or its views are null, the token is null.
        val fVC: String? =
            fieldVerificationCodeComponent?.views?.let { (it.state as EditText).text }?.toString()
        userApiResetPassword.token = fVC
        viewModel?.resetPassword(userApiResetPassword)
    }

    override fun subscribeViewModels() {
        // Both streams are observed with viewLifecycleOwner, so their callbacks stop once the
        // dialog's view is destroyed.
        viewModel?.resetResult?.observe(viewLifecycleOwner) { response ->
            onResetSucceeded(response)
        }
        viewModel?.error?.observe(viewLifecycleOwner) { t ->
            showResetError(t)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        // Required views are checked in the order text, mapA, mapB and mapView, and then three
        // inner children of mapView; the first missing one throws with its resource name.
        val inflate = inflater.inflate(R.layout.frg_sheet_text_2js, viewGroup, false)
        val text = ViewBindings.findChildViewById<TextView>(inflate, R.id.text)
        if (text != null) {
            val mapA = ViewBindings.findChildViewById<View>(inflate, R.id.mapA)
            if (mapA != null) {
                val bind = StageRowBinding.bind(mapA)
                val mapB = ViewBindings.findChildViewById<View>(inflate, R.id.mapB)
                if (mapB != null) {
                    val bind2 = StageRowBinding.bind(mapB)
                    val mapView = ViewBindings.findChildViewById<View>(inflate, R.id.mapView)
                    if (mapView != null) {
                        // Views inside the verification code row
                        var innerId = 2131362030
                        if (ViewBindings.findChildViewById<LinearLayout>(mapView, innerId) != null) {
                            innerId = 2131362339
                            val codeInput = ViewBindings.findChildViewById<EditText>(mapView, innerId)
                            if (codeInput != null) {
                                innerId = 2131362353
                                if (ViewBindings.findChildViewById<TextView>(mapView, innerId) != null) {
                                    mapView as LinearLayout
                                    // Only the row's EditText is kept in the holder; the other two
                                    // inner children are only required to exist.
                                    val bind3 = TaggedHolder(11, codeInput)
                                    val s = inflate as ScrollView
                                    binding = ScrollMapBinding(
                                        s, text, bind, bind2, bind3
                                    )
                                    return s
                                }
                            }
                        }
                        throw NullPointerException(
                            StringBuilder("Missing required view with ID: ").append(
                                mapView.resources.getResourceName(
                                    innerId
                                )
                            ).toString()
                        )
                    }
                    val id = R.id.mapView
                    throw NullPointerException(
                        StringBuilder("Missing required view with ID: ").append(
                            inflate.resources.getResourceName(
                                id
                            )
                        ).toString()
                    )
                }
                val id2 = R.id.mapB
                throw NullPointerException(
                    StringBuilder("Missing required view with ID: ").append(
                        inflate.resources.getResourceName(
                            id2
                        )
                    ).toString()
                )
            }
            val id3 = R.id.mapA
            throw NullPointerException(
                StringBuilder("Missing required view with ID: ").append(
                    inflate.resources.getResourceName(
                        id3
                    )
                ).toString()
            )
        }
        val id4 = R.id.text
        throw NullPointerException(
            StringBuilder("Missing required view with ID: ").append(
                inflate.resources.getResourceName(
                    id4
                )
            ).toString()
        )
    }

    fun updateUI() {
        comparePasswords()
        val text: TextView = binding?.text ?: return
        // The tint needs every flag; for example, a valid password and code with a mismatched
        // confirmation leaves slot 1 false, so the button gets the invalid color.
        val buttonColor = if (validations.all { it }) validButtonColor else invalidButtonColor
        val resolveColor =
            ContextCompat.getColor(text.getContext(), buttonColor)
        // API 29 and later tint the background through ViewHelpers' blend filter, and older
        // versions use a PorterDuff SRC_ATOP color filter.
        if (Build.VERSION.SDK_INT >= 29) {
            ViewHelpers.setBlendColorFilter(text.getBackground(), resolveColor)
        } else {
            text.getBackground().setColorFilter(resolveColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    // The confirmation only stays valid while both fields are valid and their texts match
    private fun comparePasswords() {
        val readInput: String? = fieldPasswordComponent?.readInput()
        val readInput2: String? = fieldPasswordConfirmationComponent?.readInput()
        val i = validations[0] && (fieldPasswordConfirmationComponent?.isInputValid() ?: false)
        val equals = readInput == readInput2
        // For example, with both fields valid and texts abc123 and abc124, i is true and equals is
        // false, so slot 1 becomes false and the confirmation label is shown. Once the texts
        // match, the label hides again, and while either field is invalid it stays hidden whatever
        // the texts.
        validations[1] = i && equals
        fieldPasswordConfirmationComponent?.setLabelVisible(i && !equals)
    }

    fun showResetError(string: String?) {
        val name: String = getScreen().name
        AnalyticsWrapper.trackValueEvent(
            "user_account_ui",
            "${name}_reset_error"
        )
        // The message from the view model's error stream is shown in a red toast after the error
        // event is logged.
        AppUtils.showToast(requireContext(), ToastColor.RED, string!!)
    }

    fun onResetSucceeded(
        userApiResetPassword: UserApiResetPassword.Response?
    ) {
        val name: String = getScreen().name
        // The response itself is not read; this method only logs the event and records RESET, and
        // the navigation waits for onDestroy.
        AnalyticsWrapper.trackValueEvent("user_account_ui", name + "_reset_success")
        nextDialog = NextDialog.RESET
        dialog?.dismiss()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        when (nextDialog) {
            NextDialog.NONE -> return
            // The confirmation type is passed by its enum name under the ARG_ENUM key to the
            // destination.
            NextDialog.RESET -> {
                val confirm = UserConfirmationDialog.Companion.CONFIRM.RESET_PASSWORD
                val bundle = Bundle()
                bundle.putString("ARG_ENUM", confirm.name)
                MatchNavigator.navigate(2131363651, bundle, null)
                return
            }

            else -> {}
        }

    }

    enum class NextDialog {
        NONE,
        RESET
    }

    companion object {
        /** The reset button, as the dialog wires it. */
        @JvmStatic
        fun onResetClick(fragment: UserResetPasswordPasswordDialog?, view: android.view.View) {
            fragment!!.onResetClick(view)
        }
    }
}
