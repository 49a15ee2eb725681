package com.taltanix.bw.ui.fragment.user.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

/**
 * What the public profile is (the profile details' "view details", R.id.userAboutPublicProfileDialog);
 * tracked as part of the profile details screen. Closes on its button.
 */
class UserAboutPublicProfileDialog : BaseDialogFragment() {

    override fun getScreen(): Screen = Screen.USER_PROFILE_DETAIL

    override fun isCancelable(): Boolean = true

    override fun isFullWidthDialog(): Boolean = true

    override fun isFullScreenDialog(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_user_about_public_profile, container, false)

    override fun initViews() {
        view?.requireViewById<View>(R.id.aboutProfileClose)?.setOnClickListener { dismiss() }
    }
}
