/*
 * A small confirmation dialog with two tappable text views: one only dismisses it, and the other
 * posts a BusOnBetSlipRemoveConfirmed event on the default EventBus, logs an analytics event and
 * then dismisses. onCreateView inflates the layout and builds the binding by hand. initViews wires
 * the clicks to the static companion handlers through that binding, so clicks are attached only if
 * the binding was set. onDestroy clears the binding.
 */
package com.taltanix.bw.ui.fragment.dialog

import org.greenrobot.eventbus.EventBus
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.TwoLabelBinding
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipRemoveConfirmed
import com.taltanix.bw.ui.fragment.base.BaseDialogFragment
import com.mivenix.favourites.data.enums.Screen
import app.notification.AnalyticsWrapper
import androidx.viewbinding.ViewBindings

class BetSlipConfirmationDialogFragment : BaseDialogFragment() {

    var binding: TwoLabelBinding? = null

    override fun getScreen(): Screen = Screen.CONFIRMATION_DIALOG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558622, container, false)
        // missingId always holds the ID of the lookup under way, so when a lookup returns null the
        // exception below names that view; it is advanced before each lookup.
        var missingId = 2131362055
        val labelText = ViewBindings.findChildViewById(view, 2131362055) as TextView?
        if (labelText != null) {
            missingId = 2131362073
            val valueText = ViewBindings.findChildViewById(view, 2131362073) as TextView?
            if (valueText != null) {
                // The root is cast to LinearLayout, so a layout with a different root type fails
                // here with ClassCastException.
                val layout = view as LinearLayout
                binding = TwoLabelBinding(layout, labelText, valueText)
                return layout
            }
        }
        // Reached only when a required child is missing; getResourceName turns the numeric ID into
        // a readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        binding?.labelText?.setOnClickListener { onCancelClicked(this, it) }
        binding?.valueText?.setOnClickListener { onRemoveAllClicked(this, it) }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun isFullScreenDialog() = false
    override fun isFullWidthDialog() = false
    override fun isCancelable() = true

    companion object {

        @JvmStatic
        fun onCancelClicked(dialog: BetSlipConfirmationDialogFragment, view: View) {
            dialog.dialog?.dismiss()
        }

        @JvmStatic
        fun onRemoveAllClicked(dialog: BetSlipConfirmationDialogFragment, view: View) {
            // The event carries this dialog's class object, and it is posted before dismissal, so
            // it is sent even when dialog.dialog is null and dismiss does nothing.
            EventBus.getDefault().post(BusOnBetSlipRemoveConfirmed(dialog.javaClass))
            AnalyticsWrapper.trackRawEvent("bet_slip_removed_all")
            dialog.dialog?.dismiss()
        }
    }
}
