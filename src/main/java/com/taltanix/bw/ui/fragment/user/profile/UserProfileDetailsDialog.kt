/*
 * Shows the signed-in user's alias and photo, with a remove row, a cancel row, and an image that
 * opens the about-profile dialog. Tapping remove does not delete anything here: it sets nextDialog
 * and closes, and onDestroy then opens the delete confirmation, so that dialog appears only after
 * this one is torn down. While started, the dialog listens on EventBus. A BusEventOnUserChanged
 * whose upload flag is set makes it compress the held bitmap to JPEG and send it with the alias
 * through the view model. The observed editProfileResult then stores the new avatar path, posts
 * two change events and redraws the views.
 */
package com.taltanix.bw.ui.fragment.user.profile

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.RelativeRowBinding2
import com.bumptech.glide.Glide
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.core.MatchNavigator
import app.core.UserSession
import app.support.AppUtils as ProfileImageHolder
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.toast.ToastColor
import app.util2.AppUtils
import app.viewmodel.UserCommentsViewModel
import java.io.ByteArrayOutputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserProfileDetailsDialog : BaseDialogFragment() {

    enum class NextDialog {
        NONE, REMOVE_NOW,
    }

    /**
     * Stays NONE unless removeProfile runs, so closing through cancel or by dismissing opens
     * nothing afterwards.
     */
    private var nextDialog = NextDialog.NONE

    private var binding: RelativeRowBinding2? = null
    private var viewModel: UserCommentsViewModel? = null

    override fun getScreen(): Screen = Screen.USER_PROFILE_DETAIL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = RelativeRowBinding2.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()

        // Runs after super.onDestroy; only REMOVE_NOW leads anywhere, to the delete confirmation
        // dialog.
        when (nextDialog) {
            NextDialog.REMOVE_NOW -> {
                MatchNavigator.navigate(
                    R.id.userDeletePublicProfileConfirmDialog,
                    null,
                    null
                )
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so eventBus receives events only while the dialog
        // is started; events posted while it is stopped are not seen.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun isCancelable(): Boolean = true

    override fun isFullWidthDialog(): Boolean = true

    override fun isFullScreenDialog(): Boolean = false

    override fun initViews() {
        binding?.apply {
            row2.setOnClickListener { onCancelClick() }
            row1.setOnClickListener { onRemoveClick() }
            image.setOnClickListener { onInfoClick() }

            // initViews runs again after a successful update, so these lines also refresh the
            // alias and photo; re-setting the click listeners then just replaces them.
            text1.text = UserSession.userAlias
            image?.also {
                // DiskCacheStrategy.NONE skips Glide's disk cache, so a changed photo is fetched
                // again rather than served stale; CircleCrop is applied after the centre crop.
                Glide.with(it.context)
                    .load(UserSession.photoUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .placeholder(2131231207)
                    .transform(CircleCrop())
                    .into(it)
            }
        }
    }

    override fun initViewModels() {
        viewModel = ViewModelProvider(this)[UserCommentsViewModel::class.java]
    }

    override fun subscribeViewModels() {
        viewModel?.editProfileResult?.observe(viewLifecycleOwner) {
            onProfileUpdateSucceeded(it!!)
        }
        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            onProfileUpdateFailed(it!!)
        }
    }

    private fun onCancelClick() {
        closeDialog()
    }

    private fun onInfoClick() {
        MatchNavigator.navigate(R.id.userAboutPublicProfileDialog, null, null)
    }

    private fun onRemoveClick() {
        removeProfile()
    }

    private fun removeProfile() {
        // for tracking purpose
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            "${getScreen().name}_confirm_remove_profile"
        )

        // Must be set before closeDialog so that onDestroy sees REMOVE_NOW.
        nextDialog = NextDialog.REMOVE_NOW
        closeDialog()
    }

    private fun onProfileUpdateSucceeded(response: UserEditPublicProfile.Response) {
        // for tracking purpose
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            "${getScreen().name}_profile_update_success"
        )

        // Any missing level in this chain gives null, which is then written to the session and
        // preferences and so clears the stored photo URL.
        val avatarPath = response.data?.profileEditMyProfile?.result?.profile?.data?.avatarPath
        UserSession.photoUrl = avatarPath
        AppPreferences.putString("USER_PHOTO_URL_KEY", avatarPath)

        // While started, this dialog is itself a subscriber, and its handler acts only on events
        // whose upload is true.
        EventBus.getDefault().post(
            BusEventOnUserChanged(
                UserSession::class.java, false, false
            )
        )

        EventBus.getDefault().post(
            BusEventOnUserChanged(
                UserProfileDetailsDialog::class.java, false, false
            )
        )

        // Redraws with the updated photoUrl.
        initViews()
    }

    private fun onProfileUpdateFailed(message: String) {
        // for tracking purpose
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            "${getScreen().name}_profile_update_error"
        )

        // show info message
        AppUtils.showToast(requireContext(), ToastColor.RED, message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusEventOnUserChanged) {
        // Delivered on the main thread, so uploadProfile can call the view model directly; events
        // without upload are ignored.
        if (event.upload) {
            uploadProfile()
        }
    }

    private fun uploadProfile() {
        val userEditPublicProfile = UserEditPublicProfile()
        userEditPublicProfile.variables.name = UserSession.userAlias

        userEditPublicProfile.variables.apply {
            val base64ImageStream = ByteArrayOutputStream()
            // If no bitmap is held, compress is not called and the stream stays empty, but the
            // request is still built and sent.
            ProfileImageHolder.bitmap?.compress(
                Bitmap.CompressFormat.JPEG, 75, base64ImageStream
            )
            val encodedImage = base64ImageStream.toByteArray()
            // The JPEG bytes are wrapped as a data URI with a jpeg media type.
            imageBase64 = "data:image/jpeg;base64,${Base64.encodeToString(encodedImage, 2)}"
        }

        viewModel?.also {
            // The outcome comes back through editProfileResult or errorMessage, which
            // subscribeViewModels observes.
            it.editPublicProfile(userEditPublicProfile)
        }
    }
}
