/*
 * Shows a list of featured matches in a RecyclerView. setItems supplies the Match list, and
 * onCreateViewHolder inflates a footer card layout and wraps it in the nested ViewHolder.
 * onBindViewHolder then passes each match to that holder. The holder first sets a background image
 * picked using the optional featured-match config, then fills the match views through the
 * inherited setMatch.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.nested

import app.sport.view.SportViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.config.FeaturedMatchConfig
import com.taltanix.bw.root.data.interfaces.SportInterface
import app.ui.binding2.CardFooterBinding
import app.match.view.MatchViewHolder

/**
 * homeIndex, awayIndex, the config list and sportInterface are only forwarded unchanged to each
 * ViewHolder this adapter creates.
 */
class MatchFeaturedChildAdapter(
    private val homeIndex: Int,
    private val awayIndex: Int,
    private val featuredMatchConfig: List<FeaturedMatchConfig>?,
    private val sportInterface: SportInterface,
) : SportViewHolder() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems receives a non-null list.
     */
    private var items: ArrayList<Match> = arrayListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ) = ViewHolder(
        CardFooterBinding.bind(LayoutInflater.from(viewGroup.context).inflate(
            2131558476,
            viewGroup,
            false)
                               ),
        homeIndex,
        awayIndex,
        featuredMatchConfig,
        sportInterface,
                         )

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        val holder = viewHolder as ViewHolder
        val match: Match = items[position]
        holder.setBinding(match)
    }

    fun setItems(items: ArrayList<Match>?) {
        // A null list is ignored, so the previous items stay shown. A non-null list is stored by
        // reference rather than copied, and notifyDataSetChanged rebinds all rows.
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    class ViewHolder(private val binding: CardFooterBinding,
                     homeIndex: Int,
                     awayIndex: Int,
                     private val featuredMatchConfig: List<FeaturedMatchConfig>?,
                     private val sportInterface: SportInterface,
    ) :
        MatchViewHolder(binding.root, homeIndex, awayIndex, sportInterface) {

        fun setBinding(item: Match) {
            /** Set background image (sport image background) */
            setBackground(
                binding.layout,
                getBackgroundImageUrl(item,
                                      featuredMatchConfig,
                                      "https://storage.googleapis.com/example-bucket/background_featured_match_4.png")
                                        )
            /** Set match item */
            setMatch(item, binding.root, binding.secondIcon, binding.icon, binding.titleText, binding.subtitleText)
        }
    }
}
