/*
 * Asks the user whether to give feedback, in a dialog that is neither full screen nor full width,
 * with a continue button and a skip button. onCreateView builds a StatsRowBinding by hand from
 * four text views and throws on the first one it cannot find; initViews sets their texts and click
 * handlers. Both buttons log analytics, set CommonUtils.cachedFlag to false and store false under
 * FEEDBACK_SHOW before closing. Only continue also navigates to nav_feedback, with a URL from
 * remote config.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Event
import com.mivenix.favourites.data.enums.Screen

import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.ui.binding2.StatsRowBinding
import app.core.MatchNavigator
import app.util.CommonUtils
import app.remoteconfig2.RemoteConfigs

class MenuFeedbackDialogFragment : BaseDialogFragment() {

    override fun getScreen(): Screen
        = Screen.MENU_FEEDBACK

    /**
     * Public and nullable; onDestroy sets it to null, so any code reading it must handle null.
     */
    var binding: StatsRowBinding? = null

    override fun isCancelable(): Boolean = true

    override fun isFullScreenDialog(): Boolean
        = false

    override fun isFullWidthDialog(): Boolean
        = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558627, container, false)
        // bind the required child views, reporting the first one that is missing
        var missingId = 2131362049
        val totalText = ViewBindings.findChildViewById<TextView>(view, 2131362049)
        if (totalText != null) {
            missingId = 2131362065
            val awayValueText = ViewBindings.findChildViewById<TextView>(view, 2131362065)
            if (awayValueText != null) {
                missingId = 2131362295
                val homeValueText = ViewBindings.findChildViewById<TextView>(view, 2131362295)
                if (homeValueText != null) {
                    missingId = 2131362296
                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362296)
                    if (titleText != null) {
                        // The cast assumes the layout root is a LinearLayout.
                        val root = view as LinearLayout
                        this.binding = StatsRowBinding(root, totalText, awayValueText, homeValueText, titleText)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // setup
        this.binding?.titleText?.text = getString(R.string.menu_feedback_dialog_message)
        this.binding?.homeValueText?.text = getString(R.string.text_feedback)
        this.binding?.awayValueText?.text = getString(R.string.dialog_skip_button)
        // Skip records SURVEY_SKIP, then clears both the in-memory flag and the stored
        // FEEDBACK_SHOW value.
        this.binding?.awayValueText?.setOnClickListener {
            AnalyticsWrapper.trackEvent(Event.SURVEY_SKIP)
            CommonUtils.cachedFlag = false
            AppPreferences.putBoolean("FEEDBACK_SHOW", false)
            this.closeDialog()
        }
        this.binding?.totalText?.text = getString(R.string.dialog_continue_button)
        // Continue logs two events: the survey choice and a button event labelled
        // drawer_info_feedback.
        this.binding?.totalText?.setOnClickListener {
            AnalyticsWrapper.trackEvent(Event.SURVEY_CONTINUE)
            AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_info_feedback")
            // Navigation to the feedback form starts before the dialog closes.
            val bundle = Bundle()
            // The URL is read from remote config when the button is tapped and passed to
            // nav_feedback under ARG_URL.
            bundle.putString("ARG_URL", RemoteConfigs.getFeedbackUrl())
            MatchNavigator.navigate(R.id.nav_feedback, bundle, null)
            // These are the same two resets as skip, so both paths leave the flag false and
            // FEEDBACK_SHOW stored as false.
            CommonUtils.cachedFlag = false
            AppPreferences.putBoolean("FEEDBACK_SHOW", false)
            this.closeDialog()
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
