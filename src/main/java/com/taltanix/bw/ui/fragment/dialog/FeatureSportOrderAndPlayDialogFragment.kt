/*
 * A full-screen tooltip overlay that shows two tooltip panels and closes when its root is tapped.
 * onCreateView checks that four children exist, a RecyclerView, a player-controls view and both
 * tooltip views, then builds a binding that keeps only the root and the two tooltip bindings.
 * initViews fills the tooltip titles and contents from string resources. It shows the down-right
 * tooltip only when PromotionHelper returns at least one promotion link. The binding is released
 * in onDestroy.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PlayerControlsBinding
import app.ui.binding2.TooltipBinding
import com.taltanix.bw.root.databinding.CustomTooltipDownRightBinding
import com.taltanix.bw.root.databinding.CustomTooltipUpLeftBinding
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.promotion.PromotionHelper
import androidx.viewbinding.ViewBindings

class FeatureSportOrderAndPlayDialogFragment : BaseDialogFragment() {

    var binding: TooltipBinding? = null

    override fun getScreen(): Screen = Screen.FEATURE_SPORT_ORDER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558690, container, false)
        var missingId = 2131362189
        val listView = ViewBindings.findChildViewById<View>(view, 2131362189)
        if (listView != null) {
            // Children not kept in the binding are still required by the layout
            listView as RecyclerView
            // Each later lookup sets missingId before it runs, except the last one, whose ID is
            // set only after it fails; either way the exception names the view that was not found.
            missingId = 2131362200
            val controlsView = ViewBindings.findChildViewById<View>(view, 2131362200)
            if (controlsView != null) {
                // The returned controls binding is not kept; only the root and the two tooltip
                // bindings go into TooltipBinding.
                PlayerControlsBinding.bind(controlsView)
                missingId = 2131362202
                val downRightView = ViewBindings.findChildViewById<View>(view, 2131362202)
                if (downRightView != null) {
                    val downRightTooltip = CustomTooltipDownRightBinding.bind(downRightView)
                    val upLeftView = ViewBindings.findChildViewById<View>(view, 2131362203)
                    if (upLeftView != null) {
                        val upLeftTooltip = CustomTooltipUpLeftBinding.bind(upLeftView)
                        val layout = view as LinearLayout
                        binding = TooltipBinding(layout, downRightTooltip, upLeftTooltip)
                        return layout
                    }
                    missingId = 2131362203
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        binding?.root?.setOnClickListener { onCloseClicked() }
        binding?.upLeftTooltip?.tooltipTitle?.setText(getString(2131952106))
        binding?.upLeftTooltip?.tooltipContent?.setText(getString(2131952107))
        // Visibility is decided before the texts are set, and the texts are filled in even when
        // the tooltip ends up hidden.
        val view = binding?.downRightTooltip?.root
        if (view != null) {
            // Example: an empty link list gives GONE, so the down-right tooltip takes no space; a
            // list with one link gives VISIBLE.
            val isEmpty = PromotionHelper.getPromotionLinks().isEmpty()
            if (!isEmpty) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        binding?.downRightTooltip?.tooltipTitle?.setText(getString(2131952104))
        binding?.downRightTooltip?.tooltipContent?.setText(getString(2131952105))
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
        fun onCloseClicked(fragment: FeatureSportOrderAndPlayDialogFragment?, view: android.view.View) {
            // Delegates to the instance's private onCloseClicked, which calls dismiss(); the view
            // argument is not read.
            fragment!!.onCloseClicked()
        }
    }
}
