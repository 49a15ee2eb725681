/*
 * Shows a cancelable, full-width dialog: its ok row just dismisses and its other row logs the user
 * out, and each tap is logged to analytics. Logout builds a UserApiLogout from the current access
 * token and token country code and enqueues it only when the view model exists. It then always
 * clears the alias and tokens locally, posts BusEventOnUserChanged on the default EventBus and
 * dismisses. The view model comes from initViewModels; if that has not run, the tap clears local
 * state without contacting the server.
 */
package com.taltanix.bw.ui.fragment.user.account

import org.greenrobot.eventbus.EventBus
import http.enqueue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.UserSession
import app.network.api.ApiClients
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.ui.binding2.TwoTextLinearBinding
import androidx.viewbinding.ViewBindings
import app.ui3.MultiHolder as ResultCallback
import app.viewmodel.AccountTokenCallback
import app.viewmodel.UserAccountViewModel as AuthViewModelHolder
import callbacks.ResponseCallback
import com.taltanix.bw.data.models.user.account.UserApiLogout
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class UserLocationChangedDialog : BaseDialogFragment() {

    private var binding: TwoTextLinearBinding? = null
    /**
     * This stays null until initViewModels runs, and the logout handler skips the server request
     * while it is null.
     */
    var userAccountViewModel: AuthViewModelHolder? = null

    override fun getScreen(): Screen
        = Screen.USER_LOCATION_CHANGED

    override fun initViewModels() {
        // Uses this fragment's own ViewModelStore, so the instance is scoped to the dialog rather
        // than shared with the activity.
        userAccountViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(AuthViewModelHolder::class.java)
    }

    override fun initViews() {
        binding?.let {
            it.secondText.setOnClickListener {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_ok")
                dialog?.dismiss()
            }

            it.firstText.setOnClickListener {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_logout")
                // Log out on the server, then clear the local session
                val viewModel = userAccountViewModel
                if (viewModel != null) {
                    val responseInterface = ResponseCallback(23)
                    val failureInterface = AccountTokenCallback(viewModel, 0)
                    val logout = UserApiLogout()
                    // Both values are copied into the request before the session fields are
                    // cleared below; in the reverse order the request would carry a null token.
                    logout.accessToken = UserSession.accessToken
                    logout.tokenCountryCode = UserSession.tokenCountryCode
                    // The success and failure handlers are wrapped together in one ResultCallback,
                    // and the failure handler holds the view model.
                    ApiClients.userApi.logout(logout).enqueue(ResultCallback(15, responseInterface, failureInterface))
                }
                // This runs right after enqueue returns, or straight away when no request was
                // built. The session loses alias and access token, while preferences lose alias,
                // access and refresh tokens.
                UserSession.userAlias = null
                UserSession.accessToken = null
                AppPreferences.putString("USER_ALIAS_KEY", null)
                AppPreferences.putString("USER_ACCESS_TOKEN_KEY", null)
                AppPreferences.putString("USER_REFRESH_TOKEN_KEY", null)
                // Posted after all clearing, so subscribers that read UserSession or the stored
                // keys see the logged-out state.
                EventBus.getDefault().post(BusEventOnUserChanged(UserSession::class.java, false, false))
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558639, container, false)
        // id of the view looked up last, reported if it is missing
        var i = 2131362053
        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131362053)
        if (firstText != null) {
            i = 2131362056
            val secondText = ViewBindings.findChildViewById<TextView>(view, 2131362056)
            if (secondText != null) {
                val view1 = view as LinearLayout
                val binding = TwoTextLinearBinding(view1, firstText, secondText)
                this.binding = binding
                return view1
            }
        }
        // i names the first missing view, for example the second text view's id when only the
        // first text was found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }
}
