/*
 * Shows a small cancelable, full-width sheet offering login or sign-up, and opens the chosen
 * follow-up dialog only after this one is torn down. onCreateView inflates the layout and builds
 * the binding, and initViews wires taps on the icon, title and subtitle. Each tap logs an
 * analytics event under the user_account_ui category and dismisses the dialog. The login and
 * sign-up taps also record the choice in nextDialog, which onDestroy reads to navigate, so the
 * next dialog is requested once this one is gone.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.core.MatchNavigator
import app.notification.AnalyticsWrapper
import app.ui.binding2.ImageTwoTextRowBinding
import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class UserLoginSignUpDialog : BaseDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; because initViews reaches it through safe
     * calls, no listeners are attached if it is still null at that point.
     */
    private var binding: ImageTwoTextRowBinding? = null

    /**
     * Stays NONE when the close icon or a cancel dismisses the sheet, so onDestroy then navigates
     * nowhere.
     */
    private var nextDialog = NextDialog.NONE

    override fun getScreen(): Screen
        = Screen.USER_JOIN

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreenDialog(): Boolean {
        return false
    }

    override fun isFullWidthDialog(): Boolean {
        return true
    }

    override fun initViews() {

        // The close icon logs an event such as USER_JOIN_close and dismisses without touching
        // nextDialog.
        binding?.icon?.setOnClickListener {
            val name: String = getScreen().name
            AnalyticsWrapper.trackValueEvent(
                "user_account_ui",
                "${name}_close"
            )
            dialog?.dismiss()
        }
        binding?.title?.setOnClickListener { this.onLoginClick(it) }
        binding?.subtitle?.setOnClickListener { this.onSignUpClick(it) }
    }

    private fun onLoginClick(view: View) {
        val name: String = getScreen().name
        AnalyticsWrapper.trackValueEvent("user_account_ui", name + "_login")
        // Set before dismiss so that onDestroy, which runs after the dismissal, sees the choice.
        nextDialog = NextDialog.LOGIN
        dialog?.dismiss()
    }

    private fun onSignUpClick(view: View) {
        val name: String = getScreen().name
        AnalyticsWrapper.trackValueEvent("user_account_ui", name + "_signup")
        nextDialog = NextDialog.SIGNUP
        dialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        // Each required child is looked up in turn, and the first missing one throws a
        // NullPointerException naming its resource; the root is cast to LinearLayout and returned
        // as the dialog's view.
        val inflate = inflater.inflate(R.layout.frg_sheet_image_2txts, viewGroup, false)
        val icon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.icon)
        if (icon != null) {
            val title = ViewBindings.findChildViewById<TextView>(inflate, R.id.title)
            if (title != null) {
                val subtitle = ViewBindings.findChildViewById<TextView>(inflate, R.id.subtitle)
                if (subtitle != null) {
                    val s = inflate as LinearLayout
                    binding = ImageTwoTextRowBinding(icon, s, title, subtitle)
                    return s
                }
                val id = R.id.subtitle
                throw NullPointerException(
                    StringBuilder("Missing required view with ID: ").append(
                        inflate.resources.getResourceName(
                            id
                        )
                    ).toString()
                )
            }
            val id2 = R.id.title
            throw NullPointerException(
                StringBuilder("Missing required view with ID: ").append(
                    inflate.resources.getResourceName(
                        id2
                    )
                ).toString()
            )
        }
        val id3 = R.id.icon
        throw NullPointerException(
            StringBuilder("Missing required view with ID: ").append(
                inflate.resources.getResourceName(
                    id3
                )
            ).toString()
        )
    }

    override fun onDestroy() {
        // The binding is released first, and the navigation runs after super.onDestroy, so the
        // follow-up dialog is requested only as this one is destroyed.
        binding = null
        super.onDestroy()
        when (nextDialog) {
            NextDialog.LOGIN -> MatchNavigator.navigate(
                R.id.user_login_email_dialog,
                null,
                null
            )

            NextDialog.SIGNUP -> MatchNavigator.navigate(
                R.id.user_signup_dialog,
                null,
                null
            )

            else -> {}
        }
    }

    /**
     * Only LOGIN and SIGNUP lead to navigation; NONE falls into the empty else branch of
     * onDestroy.
     */
    enum class NextDialog {
        NONE,
        LOGIN,
        SIGNUP;
    }
}
