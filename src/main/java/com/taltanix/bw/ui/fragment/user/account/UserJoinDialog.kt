/*
 * Shows a cancelable, full-width, non-full-screen dialog with close, login and sign-up actions,
 * each logged through AnalyticsWrapper under "user_account_ui" with the screen name plus a suffix.
 * onCreateView inflates the layout and stores the binding. initViews wires the click listeners on
 * that binding and does nothing while it is null. Login only records nextDialog and dismisses, and
 * onDestroy does the navigation once the dialog is gone. Sign-up opens the configured sign-up URL
 * with an ACTION_VIEW intent and leaves the dialog open.
 */
package com.taltanix.bw.ui.fragment.user.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.MatchNavigator
import app.core.UserSession
import app.notification.AnalyticsWrapper
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.ImageTextRowsBinding
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.data.models.user.config.UserConfig
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen

class UserJoinDialog : BaseDialogFragment() {

    private var binding: ImageTextRowsBinding? = null
    /**
     * The login row writes this before dismissing, and onDestroy reads it. Close, back or outside
     * taps leave it NONE, so only login leads to navigation.
     */
    var nextDialog: NextDialog = NextDialog.NONE

    override fun getScreen(): Screen
        = Screen.USER_JOIN

    override fun initViews() {
        binding?.let {
            it.image.setOnClickListener {
                // The value is the enum constant's name plus a suffix, for example
                // "USER_JOIN_close".
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_close")
                dialog?.dismiss()
            }

            it.text1.setOnClickListener {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_login")
                nextDialog = NextDialog.LOGIN
                dialog?.dismiss()
            }

            it.row2.setOnClickListener {
                AnalyticsWrapper.trackValueEvent("user_account_ui", getScreen().name + "_signup")
                val context = requireContext()
                // Load the user config lazily, falling back to defaults
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig.convertFromJson(RemoteConfigs.getUserConfig())
                }
                // This also covers convertFromJson returning null, so the config is non-null when
                // the next line reads it.
                if (UserSession.userConfig == null) {
                    UserSession.userConfig = UserConfig()
                }
                val signUpUrl = UserSession.userConfig!!.url?.signUpUrl
                if (signUpUrl != null) {
                    try {
                        // A null url block, a null URL or an empty URL each do nothing, and no
                        // event is logged.
                        if (signUpUrl.length > 0) {
                            AnalyticsWrapper.trackValueEvent("open_url_in_browser", signUpUrl)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(signUpUrl)
                            // If no app can handle the intent, this throws
                            // ActivityNotFoundException, which the catch below absorbs.
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        // failures to open the browser are ignored
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558638, container, false)
        // id of the view looked up last, reported if it is missing
        var i = 2131362048
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362048)
        if (image != null) {
            i = 2131362052
            val text = ViewBindings.findChildViewById<TextView>(view, 2131362052)
            if (text != null) {
                i = 2131362064
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362064)
                if (linearLayout != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val view1 = view as LinearLayout
                    val binding = ImageTextRowsBinding(image, view1, linearLayout, text)
                    this.binding = binding
                    return view1
                }
            }
        }
        // i holds the id of the first view not found. If the image exists but the text is missing,
        // the message reports the text view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
        // This runs after super.onDestroy, so navigation starts only once this dialog has been
        // torn down.
        if (nextDialog == NextDialog.LOGIN) {
            MatchNavigator.navigate(2131363658, null, null)
        }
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

    enum class NextDialog {
        NONE, LOGIN
    }
}
