/*
 * Shows a small cancelable overlay dialog for the bet slip feature, holding one text view that
 * closes it when tapped. onCreate stores a preference flag, onCreateView builds SingleTextBinding
 * from the layout, initViews attaches the close tap, and onStart applies the overlay window setup
 * after the base start.
 */
package com.taltanix.bw.ui.fragment.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.notification.AppPreferences
import app.ui.binding2.SingleTextBinding
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import androidx.viewbinding.ViewBindings

class BetSlipOverlayFragment : BaseDialogFragment() {

    private var binding: SingleTextBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is written as soon as the overlay is created, before it is shown or closed.
        AppPreferences.putBoolean("BET_SLIP_DIALOG_KEY", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558706, parent, false)
        // This text view is required; if it is missing, the thrown exception names its resource.
        val closeButton = ViewBindings.findChildViewById(view, 2131362040) as TextView?
        if (closeButton == null) {
            val resourceName = view.resources.getResourceName(2131362040)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a LinearLayout, otherwise this cast throws.
        val layout = view as LinearLayout
        binding = SingleTextBinding(layout, closeButton)
        return layout
    }

    override fun getScreen(): Screen = Screen.FEATURE_BET_SLIP

    override fun initViews() {
        binding?.text?.setOnClickListener { closeDialog() }
    }

    override fun isFullScreenDialog() = false

    override fun isFullWidthDialog() = false

    override fun isCancelable() = true

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the base class's own onStart.
        setFullScreenOverlayDialog()
    }

    companion object {
        /** The text tap closes the overlay. */
        @JvmStatic
        fun onCloseClick(fragment: BetSlipOverlayFragment?, view: android.view.View) {
            // Same close action as a static call; the fragment must be non-null, and the view is
            // ignored.
            fragment!!.closeDialog()
        }
    }
}
