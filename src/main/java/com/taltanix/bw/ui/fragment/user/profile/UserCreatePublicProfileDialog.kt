/*
 * Runs a dialog that collects a profile photo, an alias and an age confirmation, then sends a
 * create-public-profile request. The alias validator, the age checkbox and the photo loader each
 * set one flag in a shared boolean array, and every change recolors the submit button. The photo
 * is read from AppUtils.bitmap on each start and whenever a BusEventOnUserChanged arrives. On
 * success the alias and avatar path are stored in the session and in preferences, change events
 * are posted, and the dialog closes; onDestroy then opens the confirmation step. Server errors are
 * shown as toasts with known messages translated.
 */
package com.taltanix.bw.ui.fragment.user.profile


import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.checkbox.CheckBoxAgeComponent
import app.core.MatchNavigator
import app.core.UserSession
import app.input.TextChangeListener
import app.input.UsernameValidator
import app.input.ValidityListener
import app.network.CommentRepository
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.remoteconfig2.RemoteConfigs
import app.toast.ToastColor
import app.support.AppUtils
import app.util2.AppUtils as ToastHelper
import app.ui.binding2.UserCreatePublicProfileBinding
import app.ui2.ViewHelpers
import app.ui3.MultiHolder
import app.viewmodel.CreatePublicProfileCallback
import app.viewmodel.EditCommentFailureCallback
import app.viewmodel.UserCommentsViewModel
import http.enqueue

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.taltanix.bw.R
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.taltanix.bw.ui.fragment.user.deprecated.UserConfirmationDialog
import com.mivenix.favourites.data.enums.Screen

import java.io.ByteArrayOutputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCreatePublicProfileDialog : BaseDialogFragment() {

    /**
     * Records which dialog onDestroy should open after this one goes away; only a successful
     * create sets SAVE_PROFILE.
     */
    enum class NextDialog {
        NONE,
        SAVE_PROFILE
    }

    private var nextDialog = NextDialog.NONE
    private var binding: UserCreatePublicProfileBinding? = null

    override fun isFullScreenDialog(): Boolean = false

    override fun isFullWidthDialog(): Boolean = true

    override fun isCancelable(): Boolean = true

    override fun getScreen(): Screen = Screen.USER_CREATE_PROFILE

    private var checkBoxAgeComponent: CheckBoxAgeComponent? = null
    private var fieldAliasComponent: UsernameValidator? = null
    private var viewModel: UserCommentsViewModel? = null
    private var pendingAlias: String? = null
    /**
     * onSubmitClick and updateUI both need all three flags true. Index 0 is written only by
     * loadUserPhoto, index 1 by the alias callbacks and index 2 by the age checkbox callback.
     */
    private val validations = booleanArrayOf(
        false,  // 0 is Photo selected
        false,  // 1 is Alias valid
        false   // 2 is CheckBox Age
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so the other methods can reach the views, and it is
        // cleared again in onDestroyView and onDestroy.
        return UserCreatePublicProfileBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun initViewModels() {
        viewModel = ViewModelProvider(this)[UserCommentsViewModel::class.java]
    }

    override fun initViews() {
        binding?.avatarView?.setOnClickListener {
            // After the photo screen returns, loadUserPhoto reads any picked photo from
            // AppUtils.bitmap during onStart or on a user-change event.
            MatchNavigator.navigate(R.id.fragment_user_create_profile_photo, null, null)
        }

        fieldAliasComponent = UsernameValidator(
            requireContext(),
            binding?.aliasFieldBinding,
            object : ValidityListener {
                // The validator reports its own verdict here, which sets the alias flag directly.
                override fun setValid(isValid: Boolean) {
                    validations[1] = isValid
                    updateUI()
                }
            },
            object : TextChangeListener {
                // On each text change the flag is recomputed from isInputValid, and it falls back
                // to false once the component has been cleared.
                override fun textChanged(text: String) {
                    validations[1] = fieldAliasComponent?.isInputValid() ?: false
                    updateUI()
                }
            }
        )

        checkBoxAgeComponent = CheckBoxAgeComponent(
            requireContext(),
            binding?.checkBox,
            object : ValidityListener {
                override fun setValid(valid: Boolean) {
                    // Toggling the age box drops focus from the alias field before the checkbox
                    // flag is stored.
                    fieldAliasComponent?.editText?.clearFocus()
                    validations[2] = valid
                    updateUI()
                }
            }
        )

        binding?.termsText?.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.termsText?.text = getSpannableAgeText()
        binding?.submitButton?.setOnClickListener(ActionClickListener(1, this))

        // All flags start false, so the button first shows the invalid color.
        updateUI()
    }

    /**
     * Nothing happens unless the photo, alias and age flags are all true.
     */
    fun onSubmitClick(view: View) {
            when (validations.all { it }) {
                true -> createUserProfile()
                else -> return
            }
    }

    override fun subscribeViewModels() {
        // Successful responses and error strings from the view model are passed to the matching
        // handlers, tied to the view lifecycle.
        viewModel?.createProfileResult?.observe(viewLifecycleOwner) {
            onProfileCreateResponse(it!!)
        }

        viewModel?.errorMessage?.observe(viewLifecycleOwner) {
            onProfileCreateError(it!!)
        }
    }

    fun updateUI() {
        // Returns early when the view is gone; the local name refers to the submit button.
        val binding = binding?.submitButton ?: return
        val color = when (validations.all { it }) {
            true -> ContextCompat.getColor(binding.context, validButtonColor)
            else -> ContextCompat.getColor(binding.context, invalidButtonColor)
        }

        // From Android Q onward the tint goes through the blend-filter helper; older versions tint
        // the background with a PorterDuff SRC_ATOP color filter.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true -> ViewHelpers.setBlendColorFilter(binding.background, color)
            false -> {
                binding.background.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // Utils
    //////////////////////////////////////////////////////////////////////////////////////

    private fun getSpannableAgeText(): SpannableString {
        val text = getString(R.string.create_profile_terms_txt)
        val spanText = SpannableString(text)
        val clickableConditions = getString(R.string.create_profile_terms)
        val termsTextStartPosition = text.indexOf(clickableConditions)
        val termsTextEndPosition = termsTextStartPosition + clickableConditions.length
        val clickTermsForegroundColor = ContextCompat.getColor(requireContext(), R.color.button_action_create_profile_text)
        val clickTermsForegroundColorSpan = ForegroundColorSpan(clickTermsForegroundColor)
        val clickTermsSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                val context = requireContext()
                // Uses the session config if one exists; otherwise it parses the remote config,
                // and failing that it uses a default UserConfig, caching the result in the session
                // either way.
                val userConfig = UserSession.userConfig
                    ?: UserConfig.convertFromJson(RemoteConfigs.getUserConfig()).also { UserSession.userConfig = it }
                    ?: UserConfig().also { UserSession.userConfig = it }

                val conditionsUrl = userConfig.url?.profileTermsAndConditions
                // Nothing opens when the URL is null or empty, and any exception thrown while
                // starting the browser activity is swallowed.
                try {
                    if (conditionsUrl != null && conditionsUrl.isNotEmpty()) {
                        AnalyticsWrapper.trackValueEvent("open_url_in_browser", conditionsUrl)
                        context.startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(conditionsUrl)
                        ))
                    }
                } catch (exception: Exception) {
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the same color as the foreground span and without the default
                // underline.
                ds.setColor(clickTermsForegroundColor)
                ds.isUnderlineText = false
            }
        }

        spanText.setSpan(clickTermsForegroundColorSpan, termsTextStartPosition, termsTextEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(clickTermsSpan, termsTextStartPosition, termsTextEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText;
    }

    private fun loadUserPhoto() {
        // The photo flag follows whether a bitmap is present, so clearing AppUtils.bitmap makes
        // the form invalid again.
        when (AppUtils.bitmap != null) {
            true -> {
                binding?.avatarView?.let { view ->
                    val bitmap = AppUtils.bitmap
                    // Loads the shared bitmap as a circular avatar, showing the default avatar as
                    // a placeholder.
                    Glide.with(view.context)
                        .asDrawable()
                        .load(bitmap)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .centerCrop()
                        .placeholder(R.drawable.avatar_default)
                        .transform(CircleCrop())
                        .into(view)
                }

                binding?.avatarFallbackView?.apply {
                    try {
                        // With a photo present, the fallback view shows the modifier badge; a
                        // failed drawable lookup is ignored.
                        setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.avatar_is_modifier))
                    } catch (exception: Exception) { }
                }
                validations[0] = true
            }
            false -> {
                binding?.avatarFallbackView?.apply {
                    try {
                        // With no photo, the fallback view shows the default fallback image.
                        setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.avatar_default_fallback))
                    } catch (exception: Exception) { }
                }
                validations[0] = false
            }
        }
    }

    private fun onProfileCreateResponse(response: UserCreatePublicProfile.Response) {
        // Analytics
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            getScreen().name + "_profile_created"
        )

        // Set new user alias
        val alias = pendingAlias ?: fieldAliasComponent?.getInput()
        UserSession.userAlias = alias
        AppPreferences.putString("USER_ALIAS_KEY", alias)

        // This first event goes out before the avatar path is stored; the second follows the photo
        // update, and the third is tagged with this dialog's class.
        EventBus.getDefault().post(BusEventOnUserChanged(UserSession::class.java, true, false))
        val avatarPath = response.data?.profileCreateProfile?.result?.profile?.data?.avatarPath
        UserSession.photoUrl = avatarPath
        AppPreferences.putString("USER_PHOTO_URL_KEY", avatarPath)
        EventBus.getDefault().post(BusEventOnUserChanged(UserSession::class.java, false, false))
        EventBus.getDefault().post(
            BusEventOnUserChanged(
                UserCreatePublicProfileDialog::class.java,
                false,
                false
            )
        )
        // The confirmation dialog is opened in onDestroy
        nextDialog = NextDialog.SAVE_PROFILE
        // nextDialog is set before closing, so onDestroy can see it and navigate to the last-step
        // dialog.
        closeDialog()
    }

    private fun onProfileCreateError(it: String) {
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            getScreen().name + "_profile_error_" + it
        )
        ToastHelper.showToast(
            requireContext(),
            ToastColor.RED,
            getTranslatedErrorMessage(it)
        )
    }

    private fun getTranslatedErrorMessage(message: String): String {
        // Only these exact server strings map to localized messages; any other message is shown as
        // received.
        return when (message) {
            "ProfileCreateFailure DUPLICATE_HANDLE" -> getString(R.string.create_profile_duplicate_handle)
            "ProfileCreateFailure INVALID NAME" -> getString(R.string.create_profile_invalid_name)
            "ProfileCreateFailure INVALID HANDLE" -> getString(R.string.create_profile_invalid_handle)
            "Error: Internal Error" -> getString(R.string.create_profile_internal_error)
            else -> message
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        // Navigation runs after super.onDestroy, and only when a create has succeeded.
        when (nextDialog) {
            NextDialog.SAVE_PROFILE -> {
                val params = Bundle()
                params.putString(
                    "ARG_ENUM",
                    UserConfirmationDialog.Companion.CONFIRM.CREATE_PUBLIC_PROFILE.name
                )
                MatchNavigator.navigate(R.id.dialog_user_profile_last_step, params, null)
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        fieldAliasComponent = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Bus events arrive only between onStart and onStop. Reloading the photo on each start
        // picks up a photo chosen while this dialog was hidden.
        EventBus.getDefault().register(this)
        loadUserPhoto()
        updateUI()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    //////////////////////////////////////////////////////////////////////////////////////
    //    Create Profile
    //////////////////////////////////////////////////////////////////////////////////////

    private fun createUserProfile() {
        AnalyticsWrapper.trackValueEvent(
            "user_profile_network",
            getScreen().name + "_profile_create"
        )

        // The avatar is always sent as a data URI, and both the handle and the name take the same
        // alias text.
        val createMutation = UserCreatePublicProfile()

        createMutation.variables.avatar = getAvatarBase64()
        createMutation.variables.handle = fieldAliasComponent?.getInput()
        createMutation.variables.name = fieldAliasComponent?.getInput()
        // Stores the alias that was sent so the success handler saves exactly that value, even if
        // the field changes meanwhile.
        pendingAlias = createMutation.variables.name

        // Send the mutation; the view model receives the result through these callbacks
        viewModel?.let { model ->
            val responseCallback = CreatePublicProfileCallback(model)
            val failureCallback = EditCommentFailureCallback(model, 0)
            CommentRepository.service.createPublicProfile(createMutation)
                .enqueue(MultiHolder(15, responseCallback, failureCallback))
        }
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusEventOnUserChanged) {
        loadUserPhoto()
        updateUI()
    }

    private fun getAvatarBase64(): String? {
        val stream = ByteArrayOutputStream()
        // Compresses to JPEG at quality 75. With no bitmap the stream stays empty, and the result
        // is just the data-URI prefix with nothing after the comma.
        AppUtils.bitmap?.compress(Bitmap.CompressFormat.JPEG, 75, stream)

        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the URI.
        val base64 = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        return "data:image/jpeg;base64,$base64"
    }
}
