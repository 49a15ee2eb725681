/*
 * Shows one tappable card holding a green button, but only when at least one app link config has
 * been supplied. setItems replaces the list and triggers a full rebind, and getItemCount reports
 * one row or none. onBindViewHolder hands the config at that position to the holder. The holder
 * sets the button's text from a string resource and makes a card tap open the config's store link,
 * or its web link when the store link is null.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import android.view.LayoutInflater
import app.sport.view.SportViewHolder as BaseAdapter
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ButtonCardBinding
import com.taltanix.bw.data.models.config.BetwayAppLinkConfig
import com.taltanix.bw.root.databinding.ComponentButtonGreenBinding
import app.ui.util.ViewUtils
import androidx.viewbinding.ViewBindings

class WidgetBetwayAppAdapter : BaseAdapter() {
    override fun getItemCount(): Int {
        // The count is never more than one, so only items[0] is ever bound and any further configs
        // are ignored.
        return if (!items.isEmpty()) 1 else 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        var item = items[position]
        viewHolder.setBinding(item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558560, viewGroup, false)
        // The inflated root must be a CardView with this child. If the child is absent, a
        // NullPointerException naming the resource is thrown instead of a holder being returned.
        val buttonView: View? = ViewBindings.findChildViewById(view, 2131362168)
        if (buttonView == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362168)
            )
        }
        val button = ComponentButtonGreenBinding.bind(buttonView)
        return ViewHolder(
            ButtonCardBinding(
                view as CardView,
                button
            )
        )
    }

    /**
     * A null argument is ignored, so the current list and display stay as they were. The list is
     * stored by reference, so later changes by the caller appear on the next rebind.
     */
    fun setItems(items: ArrayList<BetwayAppLinkConfig>?) {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }


    private var items: ArrayList<BetwayAppLinkConfig> = arrayListOf()

    class ViewHolder(private val binding: ButtonCardBinding) : RecyclerView.ViewHolder(binding.card) {

        companion object {
            /** The row's tap as ClickActionListener (kind 5) hands it over: opens the app link. */
            fun handleAppLinkClick(holder: ViewHolder, appLink: BetwayAppLinkConfig, view: android.view.View) = holder.openAppLink(appLink)
        }

        fun setBinding(item: BetwayAppLinkConfig) {
            binding.card.setOnClickListener { openAppLink(item) }
            binding.button.buttonText.text =
                binding.card.context.getString(2131951804)
        }

        // The store link takes precedence; when both links are null the tap does nothing.
        private fun openAppLink(appLink: BetwayAppLinkConfig) {
            if (appLink.androidStoreLink != null) {
                ViewUtils.openUrl(binding.card.context, appLink.androidStoreLink)
            } else if (appLink.androidWebLink != null) {
                ViewUtils.openUrl(binding.card.context, appLink.androidWebLink)
            }
        }
    }
}
