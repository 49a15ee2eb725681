/*
 * Fills a row of icons, one per incident code in items. Each holder draws its icon through
 * IncidentViews.setIncidentIcon, using the sport that SportInterface reports. onCreateViewHolder
 * inflates the row and needs one ImageView child. If that child is missing, it throws a
 * NullPointerException naming the resource. An empty list leaves the row with no icons.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import app.sport.view.SportViewHolder
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageRowBinding
import com.taltanix.bw.root.data.interfaces.SportInterface
import app.match.view.MatchViewHolder2
import app.ui.IncidentViews
import androidx.viewbinding.ViewBindings

/**
 * The same sportInterface is passed to every holder, so every icon in the list is resolved against
 * one shared source of the current sport.
 */
class MatchLineupsIncidentAdapter(
    private val items: ArrayList<Int>,
    private val sportInterface: SportInterface
) : SportViewHolder() {

    class ViewHolder (
        private val binding: ImageRowBinding,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        fun setBinding(it: Int) {
            // getSport() is read on each bind rather than stored, so the icon follows the sport
            // reported at bind time.
            IncidentViews.setIncidentIcon(binding.rowImage, sportInterface.getSport(), it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558472, parent, false)
        val incident = ViewBindings.findChildViewById(view, 2131362565) as ImageView?
        if (incident == null) {
            // The layout must supply this child; without it no binding can be built.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362565))
        }
        val itemBinding = ImageRowBinding(view as LinearLayout, incident)
        return ViewHolder(itemBinding, sportInterface)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast is valid because onCreateViewHolder only creates this ViewHolder class.
        val holder = viewHolder as ViewHolder

        holder.setBinding(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
