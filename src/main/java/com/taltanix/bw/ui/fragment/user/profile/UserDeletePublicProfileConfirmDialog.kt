/*
 * Shows a two-choice confirmation for removing the user's public profile: the first text closes
 * the dialog and the second sends the removal request. The request is enqueued with handlers that
 * wrap the UserCommentsViewModel, so its outcome reaches this dialog only through the view model's
 * removeProfileResult and errorMessage live data, which subscribeViewModels observes. On success
 * the stored alias and tokens are cleared, a BusEventOnUserChanged is posted and the dialog
 * closes. On failure a red toast is shown and the dialog stays open. initViewModels must have run
 * before subscribing or confirming, because every later step is skipped while viewModel is null.
 */
package com.taltanix.bw.ui.fragment.user.profile

import app.ui3.MultiHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.network.CommentRepository
import app.ui.binding2.ScrollTwoTextBinding
import app.core.UserSession
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.toast.ToastColor
import app.util2.AppUtils
import app.viewmodel.ProfileFailureHandler
import app.viewmodel.RemovePublicProfileCallback
import app.viewmodel.UserCommentsViewModel
import com.taltanix.bw.data.models.user.graphql.profile.UserRemovePublicProfile
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import org.greenrobot.eventbus.EventBus
import http.enqueue
import androidx.annotation.Keep

@Keep
class UserDeletePublicProfileConfirmDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; initViews uses safe calls, so it does nothing
     * once binding is null.
     */
    private var binding: ScrollTwoTextBinding? = null
    private var viewModel: UserCommentsViewModel? = null

    override fun getScreen(): Screen = Screen.USER_DELETE_PROFILE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = ScrollTwoTextBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun isCancelable(): Boolean = true

    override fun isFullWidthDialog(): Boolean = true

    override fun isFullScreenDialog(): Boolean = false

    override fun initViews() {
        binding?.firstText?.setOnClickListener {
            onCancelClick()
        }
        binding?.secondText?.setOnClickListener {
            onConfirmClick()
        }
    }

    override fun initViewModels() {
        // The view model is scoped to this dialog, so the handlers built in deleteProfile and the
        // observers in subscribeViewModels share one instance.
        viewModel = ViewModelProvider(this)[UserCommentsViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // Observers are tied to viewLifecycleOwner, so results stop arriving once the view is
        // gone; a null value posted to either live data throws at the !!.
        viewModel?.removeProfileResult?.observe(viewLifecycleOwner) {
            onDeleteSucceeded(it!!)
        }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            onDeleteFailed(it!!)
        }
    }

    fun onCancelClick() {
        closeDialog()
    }

    fun onConfirmClick() {
        deleteProfile()
    }

    private fun deleteProfile() {
        // for tracking purpose
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            "${getScreen().name}_delete"
        )

        // With no view model no request is sent, although the analytics event above has already
        // been recorded.
        viewModel?.also {
            val userRemovePublicProfile = UserRemovePublicProfile()
            // Both handlers hold the view model, so the response and the error land in its live
            // data rather than reaching this dialog directly.
            val responseCallback = RemovePublicProfileCallback(it)
            val failureHandler = ProfileFailureHandler(it, 2)
            // results are delivered back to the view model
            CommentRepository.service.removePublicProfile(userRemovePublicProfile)
                .enqueue(MultiHolder(15, responseCallback, failureHandler))
        }
    }

    fun onDeleteSucceeded(response: UserRemovePublicProfile.Response) {
        // for tracking purpose
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            "${getScreen().name}_deleted"
        )

        // forget the user in memory and in the stored preferences
        UserSession.userAlias = null
        // Tokens are cleared in memory first, then the same values are nulled in preferences so a
        // restart does not bring them back.
        UserSession.accessToken = null
        AppPreferences.putString("USER_ALIAS_KEY", null)
        AppPreferences.putString("USER_ACCESS_TOKEN_KEY", null)
        AppPreferences.putString("USER_REFRESH_TOKEN_KEY", null)

        // Posted after the session is cleared, so any listener reading UserSession already sees
        // the signed-out state.
        EventBus.getDefault().post(
            BusEventOnUserChanged(
                UserSession::class.java, false, false
            )
        )

        closeDialog()
    }

    /**
     * The dialog is left open, so the user can retry or cancel.
     */
    fun onDeleteFailed(message: String) {
        // for tracking purpose
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            "${getScreen().name}_error"
        )

        // show info message
        AppUtils.showToast(requireContext(), ToastColor.RED, message)
    }
}
