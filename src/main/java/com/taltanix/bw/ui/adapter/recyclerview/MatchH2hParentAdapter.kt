/*
 * Lists head-to-head matches grouped into cards, one card per inner list. Each card shows the
 * first match's country and stage as its title, its season, a stage image, and a nested list of
 * all the group's matches. setItems stores the groups and the team id and redraws everything.
 * onBindViewHolder passes each group and that team id to ViewHolder.setBinding, which builds a
 * fresh MatchH2hChildAdapter for the nested list. The team id decides which side the child rows
 * judge their W/D/L badge from.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.view.LayoutInflater
import app.core.MatchNavigator
import app.match.view.MatchViewHolder2
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding2.MatchH2hParentItemBinding
import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.root.data.interfaces.SportInterface

class MatchH2hParentAdapter(
    private val sportInterface: SportInterface
) : SportViewHolder() {

    /**
     * Replaced as a whole by setItems; it starts empty, so nothing is listed until then.
     */
    private var items = ArrayList<ArrayList<Match>>()
    /**
     * While null, every child row hides its W/D/L badge.
     */
    private var teamId: String? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val item = items[position]
        viewHolder.setBinding(item, teamId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558469, parent, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = 2131362640
        if ((ViewBindings.findChildViewById(view, 2131362640) as RelativeLayout?) != null) {
            missingId = 2131363156
            val recyclerView = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
            if (recyclerView != null) {
                missingId = 2131363389
                val ivIcon = ViewBindings.findChildViewById(view, 2131363389) as ImageView?
                if (ivIcon != null) {
                    missingId = 2131363610
                    val tvSeason = ViewBindings.findChildViewById(view, 2131363610) as TextView?
                    if (tvSeason != null) {
                        missingId = 2131363612
                        val tvTitle = ViewBindings.findChildViewById(view, 2131363612) as TextView?
                        if (tvTitle != null) {
                            // The inflated root must be a CardView for this cast.
                            val binding = MatchH2hParentItemBinding(view as CardView, recyclerView, ivIcon, tvSeason, tvTitle)
                            return ViewHolder(binding, sportInterface)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }


    class ViewHolder(
        private val binding: MatchH2hParentItemBinding,
        private val sportInterface: SportInterface
    ) : MatchViewHolder2(binding.root) {

        fun setBinding(item: ArrayList<Match>, teamId: String?) {
            // Each group must hold at least one match: item[0] throws on an empty list, and only
            // this first match supplies the card header and the click target.
            val match = item[0]
            binding.root.setOnClickListener(AdapterItemClickListener(1, this, match))
            binding.tvTitle.text = "${match.countryName} : ${match.stageName}"
            // Every underscore becomes a slash, so a season stored as "x_y" displays as "x/y".
            binding.tvSeason.text = match.season.replace("_", "/")
            // A new child adapter is built on each bind, so a recycled card never shows the
            // previous group's rows.
            binding.recyclerView.adapter = MatchH2hChildAdapter(item, teamId, sportInterface)

            // The stage image is keyed by country id, which must be non-null here or !! throws.
            ImageLoader.loadStageImage(binding.ivIcon, match.countryId!!)
        }

        companion object {

            /**
             * Opens the stage detail for the card's first match, with the sport id taken from the
             * holder's sportInterface; the view argument is not read.
             */
            fun onStageClick(holder: ViewHolder, match: Match, view: View) {
                MatchNavigator.showStageDetail(
                    match.stageId,
                    holder.sportInterface.getSport().id,
                    match.stageName,
                    match.countryName,
                    match.countryId,
                )
            }
        }
    }

    /**
     * The list is stored as given, not copied; notifyDataSetChanged rebinds every card, and each
     * card gets a new child adapter.
     */
    fun setItems(data: ArrayList<ArrayList<Match>>, teamId: String?) {
        this.items = data
        this.teamId = teamId
        notifyDataSetChanged()
    }


}
