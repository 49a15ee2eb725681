/*
 * Shows fantasy tips as a list of rows, each rendering one tip's HTML text. setItems replaces the
 * list and redraws it, onCreateViewHolder inflates a row and checks its child views, and
 * onBindViewHolder puts one tip into a row.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import app.sport.view.SportViewHolder
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TitleRowBinding2
import androidx.viewbinding.ViewBindings

class MatchFantasyTipRecyclerAdapter : SportViewHolder() {

    /**
     * A null tip is allowed and shows as an empty row.
     */
    class AdapterItem(val tip: String?)

    class ViewHolder(
        private val binding: TitleRowBinding2
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(item: AdapterItem) {
            // Html.fromHtml with flag 0 parses the tip's markup into styled text, and a null tip
            // sets the text to null, clearing whatever a recycled row showed before.
            binding.textView.text = if (item.tip != null) Html.fromHtml(item.tip, 0) else null
        }
    }

    /**
     * Stores the caller's list as given, and setItems is the only way it is replaced.
     */
    private var items: ArrayList<AdapterItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val view = holder as ViewHolder
        view.setBinding(items[position])
    }

    fun setItems(items: ArrayList<AdapterItem>) {
        this.items = items
        // Every row is redrawn because no item-level changes are reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558463, parent, false)
        // Id of the child view that is checked, reported if it is missing
        var missingId = 2131362367
        // missingId always names the view being looked for, so a failed lookup reports the right
        // id.
        val fantasyTip = ViewBindings.findChildViewById(view, 2131362367) as TextView?
        if (fantasyTip != null) {
            missingId = 2131362927
            // A second child must be present, but only the root and the first TextView go into the
            // binding.
            if (ViewBindings.findChildViewById(view, 2131362927) as TextView? != null) {
                return ViewHolder(binding = TitleRowBinding2(view as LinearLayout, fantasyTip))
            }
        }
        // Thrown when either required child view is missing from the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
