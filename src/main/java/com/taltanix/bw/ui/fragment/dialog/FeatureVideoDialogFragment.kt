/*
 * A full-screen dialog on a RelativeLayout that holds a player-controls panel. It hides the
 * panel's start and end controls and closes on any tap of the root. initViews also clears
 * PredictorRegisterListener.nullPostShown and stores false under the FEATURE_MATCH_VIDEO
 * preference key. onCreateView requires three children, keeps the controls binding and the close
 * layout, and throws an exception naming the first child that is not found.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.binding2.ContentPanelBinding
import app.ui.binding2.PlayerControlsBinding
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.features.PredictorRegisterListener
import app.notification.AppPreferences
import androidx.viewbinding.ViewBindings

class FeatureVideoDialogFragment : BaseDialogFragment() {

    var binding: ContentPanelBinding? = null

    override fun getScreen(): Screen = Screen.FEATURE_VIDEO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558689, container, false)
        var missingId = 2131362200
        val controlsView = ViewBindings.findChildViewById<View>(view, 2131362200)
        if (controlsView != null) {
            val contentBinding = PlayerControlsBinding.bind(controlsView)
            // The root is cast before the remaining lookups, so a wrong root type fails with
            // ClassCastException before any missing-view check.
            val layout = view as RelativeLayout
            missingId = 2131362294
            val closeLayout = ViewBindings.findChildViewById(view, 2131362294) as LinearLayout?
            if (closeLayout != null) {
                missingId = 2131362971
                // This ImageView is only checked for presence; it is not stored in the binding.
                if (ViewBindings.findChildViewById(view, 2131362971) as ImageView? != null) {
                    binding = ContentPanelBinding(layout, contentBinding, closeLayout)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // INVISIBLE rather than GONE keeps the space of both controls in the layout, so the rest
        // of the panel does not shift.
        binding?.contentBinding?.startControl?.visibility = View.INVISIBLE
        binding?.contentBinding?.endControl?.visibility = View.INVISIBLE
        binding?.root?.setOnClickListener { onCloseClicked() }
        // Both flags are reset each time initViews runs, before the user taps anything.
        PredictorRegisterListener.nullPostShown = false
        AppPreferences.putBoolean("FEATURE_MATCH_VIDEO", false)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    override fun isFullScreenDialog() = true
    override fun isFullWidthDialog() = false
    override fun isCancelable() = true

    companion object {
        /** A tap anywhere closes the dialog. */
        @JvmStatic
        fun onCloseClicked(fragment: FeatureVideoDialogFragment?, view: android.view.View) {
            fragment!!.onCloseClicked()
        }
    }
}
