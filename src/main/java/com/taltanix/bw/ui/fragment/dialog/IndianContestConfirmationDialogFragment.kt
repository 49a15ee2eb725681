/*
 * A confirmation dialog for the India contest flow that logs an analytics value when it is created
 * and on each of its two actions. onCreateView requires three children and keeps the cancel row
 * and the OK text in the binding. initViews, through initButtons, puts the cancel handler on the
 * root and the OK handler on labelText. onViewCreated makes the underlying Dialog non-cancelable
 * and stretches its window to full width. Both actions log their own value and then dismiss.
 */
package com.taltanix.bw.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.binding2.LabelRowBinding
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AnalyticsWrapper
import androidx.viewbinding.ViewBindings

class IndianContestConfirmationDialogFragment : BaseDialogFragment() {

    private var binding: LabelRowBinding? = null

    override fun getScreen(): Screen = Screen.CONTEST_INDIA_DIALOG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires once for each fragment creation, including re-creation
        // after a configuration change.
        AnalyticsWrapper.trackValueEvent("india_contest", "screen_3_confirmation")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558625, container, false)
        var missingId = 2131362018
        // The first child is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById(view, 2131362018) as TextView? != null) {
            missingId = 2131362048
            val cancelButton = ViewBindings.findChildViewById(view, 2131362048) as LinearLayout?
            if (cancelButton != null) {
                missingId = 2131362056
                val okButton = ViewBindings.findChildViewById(view, 2131362056) as TextView?
                if (okButton != null) {
                    val layout = view as RelativeLayout
                    binding = LabelRowBinding(layout, cancelButton, okButton)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base onViewCreated, so it overrides any cancelable setting made
        // there; back presses and outside touches then do not dismiss, and only the two handlers
        // close the dialog.
        dialog?.setCancelable(false)
        // MATCH_PARENT width with WRAP_CONTENT height: the window spans the screen width and is
        // only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
        initButtons()
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    private fun initButtons() {
        // The cancel handler sits on the root layout, so a tap anywhere on the dialog that no
        // child consumes counts as cancel; the OK handler is attached to labelText.
        binding?.root?.setOnClickListener { onCancelClicked(this, it) }
        binding?.labelText?.setOnClickListener { onOkClicked(this, it) }
    }

    override fun isFullScreenDialog() = false
    override fun isFullWidthDialog() = false
    override fun isCancelable() = true

    companion object {

        @JvmStatic
        fun onOkClicked(dialog: IndianContestConfirmationDialogFragment, view: View) {
            // OK and cancel send different values under the same india_contest key before
            // dismissing, so the two outcomes are counted separately.
            AnalyticsWrapper.trackValueEvent("india_contest", "screen_3_ok")
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClicked(dialog: IndianContestConfirmationDialogFragment, view: View) {
            AnalyticsWrapper.trackValueEvent("india_contest", "screen_3_cancel")
            dialog.dismiss()
        }
    }
}
