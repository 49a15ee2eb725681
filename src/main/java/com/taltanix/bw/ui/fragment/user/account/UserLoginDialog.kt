/*
 * Shows a login dialog that takes a phone number and password and tints the login button by
 * whether both fields are valid. A valid login tap sends the credentials to the backend, and each
 * login success stores the returned tokens and then requests the public profile. A complete
 * profile updates the stored alias and photo, posts user-changed bus events and closes the dialog.
 * A missing or incomplete profile sets nextDialog, so that onDestroy opens the
 * create-public-profile dialog. The validations array, nextDialog and the global UserSession are
 * the state shared between the click handlers, the view model observers and the lifecycle
 * callbacks.
 */
package com.taltanix.bw.ui.fragment.user.account

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.MatchNavigator
import app.core.UserSession
import app.input.PasswordFieldValidator
import app.input.PhonePrefixValidator
import app.input.TextChangeListener
import app.input.ValidityListener
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.network.api.ApiClients
import app.remoteconfig2.RemoteConfigs
import androidx.core.content.ContextCompat
import app.views.ItemBetCardBinding
import app.rows.PasswordFieldBinding as StageRowBinding
import app.ui.binding2.UserLoginDialogBinding
import app.ui3.MultiHolder
import app.ui2.ViewHelpers
import app.toast.ToastColor
import app.util2.AppUtils
import app.viewmodel.LoginResultHandler
import app.viewmodel.UserAccountViewModel
import app.viewmodel.UserCommentsViewModel
import app.viewmodel.ValidateTokenCallback
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.account.UserApiLogin
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import org.greenrobot.eventbus.EventBus
import http.enqueue

class UserLoginDialog : BaseDialogFragment() {

    override fun getScreen() = Screen.USER_LOGIN

    /**
     * Set only by profileLoaded, and read in onDestroy after the dialog has closed, so the
     * follow-up dialog opens only once this one is gone.
     */
    private var nextDialog: NextDialog = NextDialog.NONE

    private var binding: UserLoginDialogBinding? = null

    /**
     * Index 0 holds the phone check and index 1 the password check; both start false, so the
     * button starts in the invalid colour and loginClick ignores taps until both validators report
     * valid.
     */
    private val validations: BooleanArray = BooleanArray(2) { false }

    private var commentsViewModel: UserCommentsViewModel? = null
    private var userAccountViewModel: UserAccountViewModel? = null

    /**
     * Kept as fields so the listeners and callLoginBackend can read the current input and
     * validity.
     */
    private var fieldPhoneNumberTwoComponent: PhonePrefixValidator? = null
    private var fieldPasswordComponent: PasswordFieldValidator? = null

    override fun isFullWidthDialog(): Boolean
        = true

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isCancelable(): Boolean
        = true

    enum class NextDialog {
        NONE,
        CREATE_PUBLIC_PROFILE
    }

    /**
     * Both view models come from this dialog's own viewModelStore, so they live only as long as
     * this dialog fragment.
     */
    override fun initViewModels() {
        commentsViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(UserCommentsViewModel::class.java)

        userAccountViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(UserAccountViewModel::class.java)
    }

    override fun initViews() {
        /** component to validate phone prefix */
        fieldPhoneNumberTwoComponent = PhonePrefixValidator(
            requireContext(),
            binding?.phoneNumberField,
            object : ValidityListener {
                // The passed flag is ignored and the validator is asked again, so the stored value
                // always matches the validator's own isInputValid at that moment.
                override fun setValid(valid: Boolean) {
                    validations[0] = fieldPhoneNumberTwoComponent?.isInputValid() ?: false
                    updateUI()
                }
            },
            object : TextChangeListener {
                // Rechecking on each text change lets the button colour follow every keystroke,
                // not just validity callbacks.
                override fun textChanged(text: String) {
                    validations[0] = fieldPhoneNumberTwoComponent?.isInputValid() ?: false
                    updateUI()
                }
            }
        )

        /** component to validate phone password */
        fieldPasswordComponent = PasswordFieldValidator(
            requireContext(),
            binding?.passwordField,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    validations[1] = fieldPasswordComponent?.isInputValid() ?: false
                    updateUI()
                }
            },
            object : TextChangeListener {
                override fun textChanged(text: String) {
                    validations[1] = fieldPasswordComponent?.isInputValid() ?: false
                    updateUI()
                }
            }
        )

        // The click handlers are companion functions that take the dialog as an explicit argument.
        binding?.forgotPassword?.setOnClickListener { forgotPasswordClick(this, it) }
        binding?.loginButton?.setOnClickListener { loginClick(this, it) }
        binding?.signUpLayout?.setOnClickListener { signUpClick(this, it) }

        initFakeAccount()

        updateUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and missingId always holds the id currently
        // being looked up; for example, if loginButton is absent, missingId is R.id.loginButton
        // when the exception is thrown.
        val view = inflater.inflate(R.layout.user_login_dialog, container, false)
        /** id of the view that is checked, reported when it is missing */
        var missingId = R.id.forgotPassword
        val forgotPassword = view.findViewById<TextView>(missingId)
        if (forgotPassword != null) {
            missingId = R.id.loginButton
            val loginButton = view.findViewById<TextView>(missingId)
            if (loginButton != null) {
                missingId = R.id.signUpLayout
                val signUpLayout = view.findViewById<LinearLayout>(missingId)
                if (signUpLayout != null) {
                    missingId = R.id.passwordField
                    val passwordView = view.findViewById<View>(missingId)
                    if (passwordView != null) {
                        // The password row is wrapped in its own binding before the phone field is
                        // checked, and the root is cast to ScrollView, so a layout with a
                        // different root type fails with a ClassCastException.
                        val passwordBinding = StageRowBinding.bind(passwordView)
                        missingId = R.id.phoneNumberField
                        val phoneNumberView = view.findViewById<View>(missingId)
                        if (phoneNumberView != null) {
                            binding = UserLoginDialogBinding(
                                view as ScrollView,
                                forgotPassword,
                                loginButton,
                                signUpLayout,
                                passwordBinding,
                                ItemBetCardBinding.bind(phoneNumberView)
                            )
                            return view
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, and it names that view's
        // resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The navigation runs after super.onDestroy, so the create-profile dialog is requested only
     * while this dialog is being torn down; with NONE nothing happens.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()

        /** show create public user profile dialog */
        when (nextDialog) {
            NextDialog.CREATE_PUBLIC_PROFILE ->
                MatchNavigator.navigate(
                    R.id.userCreatePublicProfileDialog,
                    null,
                    null
                )

            else -> {}
        }
    }

    /**
     * Releases the binding together with the view, so updateUI becomes a no-op afterwards.
     */
    override fun onDestroyView() {
        fieldPasswordComponent = null
        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeViewModels()
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view; the non-null assertions mean a
     * null profile result or null error message throws instead of being skipped.
     */
    override fun subscribeViewModels() {
        commentsViewModel?.loadProfileResult?.observe(viewLifecycleOwner) { profileLoaded(this, it!!) }

        commentsViewModel?.errorMessage?.observe(viewLifecycleOwner) { profileError(this, it!!) }

        userAccountViewModel?.loginLiveData?.observe(viewLifecycleOwner) { loginSuccess(this, it) }

        userAccountViewModel?.errorLiveData?.observe(viewLifecycleOwner) { loginError(this, it!!) }
    }

    /**
     * Does nothing when binding is null; otherwise it picks the colour from validations, e.g.
     * [true, false] gives invalidButtonColor and only [true, true] gives validButtonColor.
     */
    fun updateUI() {
        if (binding != null) {

            binding?.loginButton?.apply {

                val bg = if (validations.all { it }) {
                    validButtonColor
                } else {
                    invalidButtonColor
                }

                val drawable = context.let { ContextCompat.getColor(it, bg) }

                // On Android Q and later the tint goes through the blend colour filter helper;
                // earlier versions use setColorFilter with SRC_ATOP. Both tint the button's
                // existing background instead of replacing it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ViewHelpers.setBlendColorFilter(background, drawable)
                } else {
                    background.setColorFilter(drawable, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    private fun initFakeAccount() {
    }

    /**
     * The user name comes from the phone validator's digits and the password from the password
     * validator's readInput.
     */
    private fun callLoginBackend() {
        val login = UserApiLogin().apply {
            userName = fieldPhoneNumberTwoComponent?.digits
            password = fieldPasswordComponent?.readInput()
        }

        // Inside apply, this is the view model, so both result handlers below receive the view
        // model rather than the dialog.
        userAccountViewModel
            ?.apply {

                /** load the user config, fall back to an empty one */
                if (UserSession.userConfig == null) {
                    // The config is first parsed from the remote config JSON; if it is still null,
                    // an empty UserConfig is used, so the non-null assertion below cannot fail.
                    UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
                }
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig()
                }

                /** call login on backend */
                ApiClients.userApi.login(
                    login,
                    UserSession
                        .userConfig!!
                        .getCountry()
                        ?.code
                ).enqueue(
                    MultiHolder(
                        15,
                        LoginResultHandler(this),
                        ValidateTokenCallback(this)
                    )
                )
            }
    }

    /**
     * Sends an empty profile request; it is called only from loginSuccess, after the new tokens
     * are stored in UserSession.
     */
    private fun callLoadProfileBackend() {
        val profile = UserLoadPublicProfile()

        commentsViewModel?.loadPublicProfile(profile)
    }

    companion object {

        /**
         * Logs the tap, makes sure a user config exists, then opens the configured forgot-password
         * URL in a browser; a null or empty URL does nothing.
         */
        private fun forgotPasswordClick(
            dialog: UserLoginDialog,
            view: View
        ) {
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                dialog.getScreen().name + "_forgot_password"
            )

            val ctx = dialog.requireContext()

            /** load the user config, fall back to an empty one */
            if (UserSession.userConfig == null) {
                UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
            }
            if (UserSession.userConfig == null) {
                UserSession.userConfig = UserConfig()
            }

            val url = UserSession
                .userConfig!!
                .url
                ?.forgetPasswordUrl

            if (url != null) {
                // Any exception from parsing the URL or starting the activity, such as no app to
                // handle the intent, is caught and dropped, so the tap simply has no effect.
                try {
                    if (url.isNotEmpty()) {
                        AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }

                        /** open browser */
                        ctx.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // empty
                }
            }
        }

        /**
         * Login is sent only when both validations are true; a tap with invalid input gives no
         * feedback beyond the button colour.
         */
        private fun loginClick(
            dialog: UserLoginDialog,
            view: View
        ) {
            /** validate the input */
            if (dialog.validations.all { it }) {
                AnalyticsWrapper.trackValueEvent(
                    "user_account_ui",
                    dialog.getScreen().name + "_login"
                )

                /** call login on backend */
                dialog.callLoginBackend()
            }
        }

        /**
         * Follows the same path as forgotPasswordClick but opens signUpUrl and logs a signup
         * event.
         */
        private fun signUpClick(
            dialog: UserLoginDialog,
            view: View
        ) {
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                dialog.getScreen().name + "_signup"
            )

            val ctx = dialog.requireContext()

            /** load the user config, fall back to an empty one */
            if (UserSession.userConfig == null) {
                UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
            }
            if (UserSession.userConfig == null) {
                UserSession.userConfig = UserConfig()
            }

            val url = UserSession
                .userConfig!!
                .url
                ?.signUpUrl

            if (url != null) {
                try {
                    if (url.isNotEmpty()) {
                        AnalyticsWrapper.trackValueEvent("open_url_in_browser", url)
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                        ctx.startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Runs when the profile request finishes; a successful response still counts as missing
         * unless it has a profileId, avatarPath, name and handle.
         */
        private fun profileLoaded(
            dialog: UserLoginDialog,
            data: UserLoadPublicProfile.Response
        ) {
            if (data.isSuccessful()) {
                /** check if the profile data and status is valid */
                if ((data.data?.profile?.myProfile?.profileId != null)
                    && ((data.data?.profile?.myProfile?.data?.avatarPath != null)
                            && (data.data?.profile?.myProfile?.data?.name != null)
                            && (data.data?.profile?.myProfile?.data?.handle != null))
                ) {
                    AnalyticsWrapper.trackValueEvent(
                        "user_account_ui",
                        dialog.getScreen().name + "_profile_success"
                    )

                    /** update user alias */
                    UserSession.userAlias =
                        data.data?.profile?.myProfile?.data?.name
                    AppPreferences.putString(
                        "USER_ALIAS_KEY",
                        UserSession.userAlias
                    )

                    /** send bus event for member change */
                    EventBus.getDefault().post(
                        BusEventOnUserChanged(
                            UserSession::class.java,
                            true,
                            false
                        )
                    )

                    // The photo URL is stored the same way and followed by a second user-changed
                    // event with a different first flag.
                    UserSession.photoUrl = data.data?.profile?.myProfile?.data?.avatarPath
                    AppPreferences.putString(
                        "USER_PHOTO_URL_KEY",
                        UserSession.photoUrl
                    )

                    /** send bus event for member change */
                    EventBus.getDefault().post(
                        BusEventOnUserChanged(
                            UserSession::class.java,
                            false,
                            false
                        )
                    )

                    /** close dialogfragment */
                    dialog.closeDialog()
                } else {
                    /** analytics call */
                    AnalyticsWrapper.trackValueEvent(
                        "user_account_ui",
                        dialog.getScreen().name + "_profile_not_available"
                    )

                    /** display the next dialog after this dialog was dismissed */
                    dialog.nextDialog = NextDialog.CREATE_PUBLIC_PROFILE

                    /** close dialogfragment */
                    dialog.closeDialog()
                }
            } else {
                /** analytics call */
                AnalyticsWrapper.trackValueEvent(
                    "user_account_ui",
                    dialog.getScreen().name + "_profile_not_available"
                )

                /** display the next dialog after this dialog was dismissed */
                dialog.nextDialog = NextDialog.CREATE_PUBLIC_PROFILE

                /** close dialogfragment */
                dialog.closeDialog()
            }
        }

        /**
         * Logs the failure and shows the message in a red toast; the dialog stays open and
         * nextDialog is left unchanged.
         */
        private fun profileError(
            dialog: UserLoginDialog,
            message: String
        ) {
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                dialog.getScreen().name + "_profile_error"
            )

            AppUtils.showToast(dialog.requireContext(), ToastColor.RED, message)
        }

        /**
         * Called for each value posted to loginLiveData. The three token values are written both
         * to UserSession and to AppPreferences before the profile request starts, so that request
         * can use the new session.
         */
        private fun loginSuccess(
            dialog: UserLoginDialog,
            data: UserApiLogin.Response
        ) {
            /** analytics call */
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                dialog.getScreen().name + "_login_success"
            )

            /** update global token */
            UserSession.accessToken = data.accessToken
            UserSession.tokenCountryCode = data.tokenCountryCode
            UserSession.refreshToken = data.refreshToken

            AppPreferences.putString(
                "USER_ACCESS_TOKEN_KEY",
                data.accessToken
            )

            AppPreferences.putString(
                "USER_COUNTRY_CODE_TOKEN_KEY",
                data.tokenCountryCode
            )

            AppPreferences.putString(
                "USER_REFRESH_TOKEN_KEY",
                data.refreshToken
            )

            /** start the request for the profile when we have an access token */
            dialog.callLoadProfileBackend()
        }

        /**
         * Logs the failure and shows the backend message in a red toast; the dialog stays open, so
         * the user can correct the input and try again.
         */
        private fun loginError(
            dialog: UserLoginDialog,
            message: String
        ) {
            /** analytics call */
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                dialog.getScreen().name + "_login_error"
            )

            AppUtils.showToast(dialog.requireContext(), ToastColor.RED, message)
        }
    }
}
