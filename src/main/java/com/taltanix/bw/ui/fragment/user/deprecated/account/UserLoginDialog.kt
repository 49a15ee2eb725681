/*
 * Runs a login dialog that reads a phone number and a password, lets the user log in only when
 * both fields validate, and then loads the user's public profile. Two validator components write
 * into the shared validations array and call updateUI, which tints the login button. The login
 * response stores tokens and starts the profile load through a second view model. The click
 * handlers or the profile result record a NextDialog value before dismissing. onDestroy reads that
 * value and opens the chosen screen. The binding must exist from onCreateView before initViews
 * wires the listeners, and observers are attached in onViewCreated.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.views.ItemBetCardBinding
import com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.core.MatchNavigator
import app.core.UserSession
import databinding.DialogUserLoginBinding
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.input.PasswordFieldValidator
import app.input.PhonePrefixValidator
import app.input.TextChangeListener
import app.input.ValidityListener
import org.greenrobot.eventbus.EventBus
import app.remoteconfig2.RemoteConfigs
import app.rows.PasswordFieldBinding as StageRowBinding
import app.toast.ToastColor
import app.util2.AppUtils
import app.viewmodel.ResetPasswordViewModel
import app.viewmodel.UserCommentsViewModel

class UserLoginDialog :
    BaseDialogFragment() {
    /**
     * Names the screen to open once this dialog is destroyed; NONE opens nothing.
     */
    enum class NextDialog {
        NONE,
        FORGOT_PASSWORD,
        CREATE_PUBLIC_PROFILE,
        SIGN_UP,
    }

    private var binding: DialogUserLoginBinding? = null
    private var fieldPhoneNumberTwoComponent: PhonePrefixValidator? = null
    private var fieldPasswordComponent: PasswordFieldValidator? = null
    private var accountViewModel: ResetPasswordViewModel? = null
    private var commentsViewModel: UserCommentsViewModel? = null

    /**
     * Index 0 holds the phone field's validity and index 1 the password's; both start false, so
     * the button starts with the invalid tint and login clicks are ignored.
     */
    private val validations = booleanArrayOf(false, false)
    /**
     * Written just before dialog?.dismiss() and read only in onDestroy, so navigation waits until
     * this fragment is torn down.
     */
    private var nextDialog = NextDialog.NONE

    override fun initViewModels() {
        accountViewModel = ViewModelProvider(this)[ResetPasswordViewModel::class.java]
        commentsViewModel = ViewModelProvider(this)[UserCommentsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558641, container, false)
        // Id of the child looked up last; reported if that lookup fails
        var missingId = 2131362050
        // Each lookup sits in the previous one's non-null branch and first sets missingId to its
        // own id, so when control falls through to the throw, missingId names the child that was
        // not found.
        val forgotPasswordButton = ViewBindings.findChildViewById<TextView>(view, 2131362050)
        if (forgotPasswordButton != null) {
            missingId = 2131362054
            val loginButton = ViewBindings.findChildViewById<TextView>(view, 2131362054)
            if (loginButton != null) {
                missingId = 2131362064
                val signUpButton = ViewBindings.findChildViewById<TextView>(view, 2131362064)
                if (signUpButton != null) {
                    missingId = 2131362211
                    val passwordRowView = ViewBindings.findChildViewById<View>(view, 2131362211)
                    if (passwordRowView != null) {
                        val passwordRow = StageRowBinding.bind(passwordRowView)
                        missingId = 2131362217
                        val phoneRowView = ViewBindings.findChildViewById<View>(view, 2131362217)
                        if (phoneRowView != null) {
                            val phoneRow = ItemBetCardBinding.bind(phoneRowView)
                            // Casts the inflated root, so the layout's root must be a ScrollView
                            // or a ClassCastException follows.
                            val root = view as ScrollView
                            binding =
                                DialogUserLoginBinding(
                                    root,
                                    forgotPasswordButton,
                                    loginButton,
                                    signUpButton,
                                    passwordRow,
                                    phoneRow,
                                )
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into a
        // readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, which exists only once the view is created, so
        // subscription happens here rather than in initViewModels.
        subscribeViewModels()
    }

    override fun initViews() {
        fieldPhoneNumberTwoComponent =
            PhonePrefixValidator(
                context = requireContext(),
                views = binding?.phoneRow,
                resultInterface =
                    object : ValidityListener {
                        // Ignores the passed flag and asks the component itself; before
                        // fieldPhoneNumberTwoComponent is assigned the elvis yields false.
                        // updateUI then retints the button.
                        override fun setValid(valid: Boolean) {
                            validations[0] = fieldPhoneNumberTwoComponent?.isInputValid() ?: false
                            updateUI()
                        }
                    },
                textChangeListener =
                    object : TextChangeListener {
                        // Re-evaluates on every keystroke, so the tint follows the text as it is
                        // typed.
                        override fun textChanged(value: String) {
                            validations[0] = fieldPhoneNumberTwoComponent?.isInputValid() ?: false
                            updateUI()
                        }
                    },
            )
        fieldPasswordComponent =
            PasswordFieldValidator(
                requireContext(),
                views = binding?.passwordRow,
                resultInterface =
                    object : ValidityListener {
                        override fun setValid(valid: Boolean) {
                            // Same pattern as the phone field, writing the password's validity
                            // into index 1.
                            validations[1] = fieldPasswordComponent?.isInputValid() ?: false
                            updateUI()
                        }
                    },
                textChangeInterface =
                    object : TextChangeListener {
                        override fun textChanged(value: String) {
                            validations[1] = fieldPasswordComponent?.isInputValid() ?: false
                            updateUI()
                        }
                    },
            )

        binding?.run {
            // Forgot-password and sign-up only record the target and dismiss; the actual
            // navigation happens in onDestroy.
            forgotPasswordButton.setOnClickListener {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_forgot_password")
                nextDialog = NextDialog.FORGOT_PASSWORD
                dialog?.dismiss()
            }
            signUpButton.setOnClickListener {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_signup")
                nextDialog = NextDialog.SIGN_UP
                dialog?.dismiss()
            }
            loginButton.setOnClickListener {
                // The button stays clickable while tinted invalid, so the click returns early
                // unless every entry is true.
                for (valid in validations) {
                    if (!valid) {
                        return@setOnClickListener
                    }
                }
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_login")

                callLoginBackend()
            }
        }
        updateUI()
    }

    override fun subscribeViewModels() {
        accountViewModel?.run {
            // Both LiveData are nullable; if one is null, no observer is attached and its results
            // are not handled here.
            loginResponse?.observe(viewLifecycleOwner) { onLoginResponse(it) }
            errorMessage?.observe(viewLifecycleOwner) { onLoginError(it) }
        }

        commentsViewModel?.run {
            loadProfileResult?.observe(viewLifecycleOwner) { onProfileLoaded(it!!) }
            errorMessage?.observe(viewLifecycleOwner) { onProfileError(it!!) }
        }
    }

    override fun onDestroyView() {
        fieldPasswordComponent = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()

        // Runs after super.onDestroy, so the next screen opens only after this dialog is gone;
        // after a successful profile load or a plain cancel the value is still NONE and nothing
        // opens.
        when (nextDialog) {
            NextDialog.NONE -> {}
            NextDialog.FORGOT_PASSWORD -> {
                MatchNavigator.navigate(
                    2131363664,
                    null,
                    null,
                )
            }

            NextDialog.CREATE_PUBLIC_PROFILE -> {
                MatchNavigator.navigate(
                    2131362264,
                    null,
                    null,
                )
            }

            NextDialog.SIGN_UP -> {
                MatchNavigator.navigate(
                    2131363665,
                    null,
                    null,
                )
            }
        }
    }

    private fun callLoginBackend() {
        val requestApi = UserApiLogin()
        // The user name sent is the phone component's digits value.
        requestApi.userName = fieldPhoneNumberTwoComponent?.digits
        requestApi.password = fieldPasswordComponent?.readInput()
        // Resolves the user config lazily: it first parses the remote config, then falls back to a
        // default UserConfig if parsing gives null, so a country can be read before the request is
        // sent.
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
        }
        if (UserSession.userConfig == null) {
            UserSession.userConfig = UserConfig()
        }
        requestApi.countryCode = UserSession.userConfig!!.getCountry()?.code
        // The result comes back through the loginResponse observer to onLoginResponse, or through
        // errorMessage to onLoginError.
        accountViewModel?.getLoginResponse(requestApi)
    }

    private fun callLoadProfileBackend() {
        val requestApi = UserLoadPublicProfile()
        commentsViewModel?.loadPublicProfile(requestApi)
    }

    /**
     * A successful login does not close the dialog; it stores both tokens and then chains the
     * profile load, whose outcome decides how the dialog ends.
     */
    private fun onLoginResponse(event: UserApiLogin.Response?) {
        AnalyticsWrapper.trackValueEvent(
            "user_account_ui",
            getScreen().name + "_login_success",
        )
        AppPreferences.putString(
            "USER_ACCESS_TOKEN",
            event!!.accessToken,
        )
        AppPreferences.putString(
            "USER_REFRESH_TOKEN",
            event.refreshToken,
        )
        // The result arrives in onProfileLoaded or onProfileError through the commentsViewModel
        // observers.
        callLoadProfileBackend()
    }

    /**
     * The server's message is shown as a red toast and the dialog stays open, so the user can
     * retry.
     */
    private fun onLoginError(event: String?) {
        AnalyticsWrapper.trackValueEvent(
            "user_account_ui",
            getScreen().name + "_login_error",
        )
        AppUtils.showToast(
            requireContext(),
            ToastColor.RED,
            event!!,
        )
    }

    private fun onProfileLoaded(event: UserLoadPublicProfile.Response) {
        // On success, the alias and photo path are stored, a user-changed event is posted, and the
        // dialog closes with nextDialog left at NONE. Otherwise the dialog closes and the
        // create-public-profile screen opens in onDestroy.
        if (event.isSuccessful()) {
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                getScreen().name + "_profile_success",
            )
            AppPreferences.putString(
                "USER_ALIAS_KEY",
                event.data?.profile?.myProfile?.data?.name,
            )
            AppPreferences.putString(
                "USER_PHOTO_URL",
                event.data?.profile?.myProfile?.data?.avatarPath,
            )
            EventBus.getDefault().post(
                BusEventOnUserChanged(UserSession::class.java, true, false),
            )
            dialog?.dismiss()
        } else {
            AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_profile_not_available")
            nextDialog = NextDialog.CREATE_PUBLIC_PROFILE
            dialog?.dismiss()
        }
    }

    /**
     * The dialog stays open after the error toast, even though the login tokens were already
     * stored by onLoginResponse.
     */
    private fun onProfileError(event: String) {
        AnalyticsWrapper.trackValueEvent(
            "user_account_ui",
            getScreen().name + "_profile_error",
        )
        AppUtils.showToast(
            requireContext(),
            ToastColor.RED,
            event,
        )
    }

    /**
     * The button counts as enabled only when every validations entry is true; for example, [true,
     * false] (valid phone, invalid password) selects invalidButtonColor. From API 29 (Q) the tint
     * uses BlendModeColorFilter, and older versions use the PorterDuff setColorFilter overload,
     * both with SRC_ATOP.
     */
    fun updateUI() {
        binding?.loginButton?.let { button ->
            var enabled = true
            for (valid in validations) {
                if (!valid) {
                    enabled = false
                    break
                }
            }
            val color =
                if (enabled) {
                    validButtonColor
                } else {
                    invalidButtonColor
                }
            val tintColor = ContextCompat.getColor(button.context, color)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                button.background.colorFilter = BlendModeColorFilter(tintColor, BlendMode.SRC_ATOP)
            } else {
                button.background.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Its name prefixes every analytics value here; for example, a login click sends
     * "USER_LOGIN_login".
     */
    override fun getScreen(): Screen = Screen.USER_LOGIN

    /**
     * A cancel dismisses the dialog without touching nextDialog, so afterwards only a screen
     * already chosen by a button opens.
     */
    override fun isCancelable() = true

    override fun isFullScreenDialog() = false

    override fun isFullWidthDialog() = true
}
