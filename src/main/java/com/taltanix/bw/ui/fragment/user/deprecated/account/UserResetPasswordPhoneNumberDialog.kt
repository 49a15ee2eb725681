/*
 * Collects a phone number, asks the backend to send a password-reset code for it, and opens the
 * next reset step only after this dialog has been destroyed. initViews wraps the picker views in a
 * PhonePrefixValidator whose callbacks write the single validations slot and recolour the send
 * button through updateUI. A tap on send goes ahead only when every slot is true; callBackend then
 * fills a UserApiForgottenPassword with the digits and the session config's country code and hands
 * it to the view model. resetData leads to onResetSucceeded and resetError to onResetFailed; only
 * success sets RESET_PASSWORD, which onDestroy acts on.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.auth.TokenManager
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.account.deprecated.UserApiForgottenPassword
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AnalyticsWrapper
import androidx.core.content.ContextCompat
import app.core.MatchNavigator
import app.core.UserSession
import app.ui.binding2.ScrollTextBinding
import app.input.PhonePrefixValidator
import app.input.TextChangeListener
import app.input.ValidityListener
import androidx.viewbinding.ViewBindings
import app.toast.ToastColor
import app.remoteconfig2.RemoteConfigs
import app.ui2.ViewHelpers
import app.util2.AppUtils
import app.views.ItemBetCardBinding
import app.viewmodel.ResetPasswordViewModel

class UserResetPasswordPhoneNumberDialog : BaseDialogFragment() {

    /**
     * Records what onDestroy should open; it stays NONE when the dialog is cancelled or the
     * request fails.
     */
    enum class NextDialog {
        NONE,
        RESET_PASSWORD
    }

    /**
     * Holds one flag per validated input, and only index 0, the phone number, exists here.
     */
    private val validations = booleanArrayOf(false)
    private var viewModel: ResetPasswordViewModel? = null
    private var binding: ScrollTextBinding? = null
    private var fieldPhoneNumberTwoComponent: PhonePrefixValidator? = null
    private var nextDialog = NextDialog.NONE

    private fun callBackend() {
        // This is null if initViews has not created the validator yet, and the same value becomes
        // both the request user name and TokenManager's reset user name.
        val phonePrefix = fieldPhoneNumberTwoComponent?.digits
        val data = UserApiForgottenPassword()
        data.userName = phonePrefix
        // The user config is loaded from storage once and falls back to defaults.
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig()
        }
        val config = UserSession.userConfig!!
        data.countryCode = config.getCountry()?.code
        // TokenManager gets the number before the request is sent, so it is set even when the
        // request later fails.
        TokenManager.resetPasswordUserName = phonePrefix
        viewModel?.forgotPassword(data)
    }

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun getScreen(): Screen {
        return Screen.USER_RESET_PASSWORD
    }

    override fun initViewModels() {
        viewModel = ViewModelProvider(this)[ResetPasswordViewModel::class.java]
    }

    override fun subscribeViewModels() {
        viewModel?.resetData?.observe(viewLifecycleOwner) { response -> onResetSucceeded(response) }
        viewModel?.resetError?.observe(viewLifecycleOwner) { error -> onResetFailed(error) }
    }

    override fun initViews() {
        val context = requireContext()
        // This is the picker sub-binding for the validator, and it is null if onCreateView has not
        // created the binding.
        val binding = this.binding?.picker

        val validityListener = object : ValidityListener {
            override fun setValid(value: Boolean) {
                validations[0] = value
                updateUI()
            }
        }

        val textChangeListener = object : TextChangeListener {
            override fun textChanged(text: String) {
                val phonePrefixValidator = fieldPhoneNumberTwoComponent
                // The flag is recomputed from the validator instead of taken from the event, and
                // stays false while the field is unassigned, e.g. if the validator fires this
                // during its own constructor.
                validations[0] = phonePrefixValidator != null && phonePrefixValidator.isInputValid()
                updateUI()
            }
        }

        fieldPhoneNumberTwoComponent = PhonePrefixValidator(context, binding, validityListener, textChangeListener)
        this.binding?.text?.setOnClickListener { v -> onSendClick(v) }
        // Colours the button for the starting state, where validations[0] is still false.
        updateUI()
    }

    private fun onSendClick(v: View) {
        // Any false flag ends the tap silently, so the button colour is the only feedback.
        for (z in validations) {
            if (!z) {
                return
            }
        }
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_send_verification_code")
        callBackend()
    }

    fun onResetSucceeded(data: UserApiForgottenPassword.Response?) {
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_send_verification_code_success")
        // Must be set before dismiss so that onDestroy sees it.
        nextDialog = NextDialog.RESET_PASSWORD
        dialog?.dismiss()
    }

    fun onResetFailed(error: String?) {
        AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_send_verification_code_error")
        AppUtils.showToast(requireContext(), ToastColor.RED, error!!)
    }

    override fun onDestroy() {
        // Clearing the binding first makes any later updateUI call return at its first line.
        binding = null
        super.onDestroy()
        if (nextDialog == NextDialog.RESET_PASSWORD) {
            // Navigation runs only on the success path and only after super.onDestroy has
            // finished.
            MatchNavigator.navigate(2131363663, null, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_reset_phone_number, container, false)
        var id = R.id.text
        // id always holds the last lookup tried, so the exception names the view that was missing.
        val text = ViewBindings.findChildViewById(root, id) as TextView?
        if (text != null) {
            id = R.id.picker
            val picker = ViewBindings.findChildViewById<View>(root, id)
            if (picker != null) {
                val binding2 = ItemBetCardBinding.bind(picker)
                // The cast assumes the inflated root is a ScrollView and throws if it is not.
                val scrollView = root as ScrollView
                binding = ScrollTextBinding(scrollView, text, binding2)
                return scrollView
            }
        }

        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    fun updateUI() {
        val binding = this.binding ?: return
        val textSend: TextView? = binding.text
        if (textSend == null) {
            return
        }
        // With validations = [true] the button takes validButtonColor, and with [false] it takes
        // invalidButtonColor.
        val colorRes = if (validations.all { it }) validButtonColor else invalidButtonColor
        val color = ContextCompat.getColor(textSend.context, colorRes)
        // On API 29 and later a blend-mode filter is applied, while older versions use the
        // PorterDuff SRC_ATOP filter on the same background drawable.
        if (Build.VERSION.SDK_INT >= 29) {
            ViewHelpers.setBlendColorFilter(textSend.background, color)
        } else {
            textSend.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    companion object {
        /** The send button, as the dialog wires it. */
        @JvmStatic
        fun onSendClick(fragment: UserResetPasswordPhoneNumberDialog?, view: android.view.View) {
            // Static entry point that forwards to the private click handler and throws if the
            // fragment is null.
            fragment!!.onSendClick(view)
        }
    }
}
