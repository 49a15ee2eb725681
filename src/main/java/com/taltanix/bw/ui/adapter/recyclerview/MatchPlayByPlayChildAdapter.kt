/*
 * Renders the sub-events of one play-by-play event as rows, each showing both scores, the team
 * abbreviations, the event text and a team badge. The adapter reads the sport once to fix which
 * list positions count as home and away, then hands those indices, the shared event description
 * and the team list to each holder's setBinding. Holders are built on the match_detail layout,
 * whose views are reached through the private aliases at the end of the file.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.TeamOrderHelper
import app.match.view.MatchViewHolder2
import app.sport.view.SportViewHolder
import app.ui.ImageLoader
import app.ui.binding2.MatchDetailBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.SubEvent
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.wrapper.FontWrapper

class MatchPlayByPlayChildAdapter(
    val items: ArrayList<SubEvent>,
    private val description: String?,
    val teams: List<Team>?,
    private val sportInterface: SportInterface,
) : SportViewHolder() {

    // Positions of the home and away team in the score and team lists, depending on the sport's team order
    val homeIndex = TeamOrderHelper.getHomeIndex(sportInterface.getSport())
    val awayIndex = TeamOrderHelper.getAwayIndex(sportInterface.getSport())

    override fun getItemCount() = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder class.
        val holder = viewHolder as ViewHolder
        holder.setBinding(items[index], description, teams, homeIndex, awayIndex, index)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding = MatchDetailBinding.bind(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.match_detail,
                viewGroup,
                false
            )
        )
        return ViewHolder(binding, sportInterface)
    }

    class ViewHolder(private val binding: MatchDetailBinding, private val sportInterface: SportInterface) :
        MatchViewHolder2(binding.root) {

        fun setBinding(
            item: SubEvent, description: String?, teams: List<Team>?,
            homeScoreIndex: Int, awayScoreIndex: Int, index: Int,
        ) {

            // isScoring is an integer flag; only the value 1 counts as scoring, and the result
            // sets bold on the description and both score views.
            var isScoring = item.isScoring == 1
            // Only the first row shows the header
            var isRowVisible = (index == 0)

            // Visibility is set both ways on every bind because holders are recycled: a holder
            // first bound at position 0 and later reused lower in the list would otherwise keep
            // showing its header.
            binding.header.visibility = if (isRowVisible) View.VISIBLE else View.GONE
            val decription = binding.eventDescription
            FontWrapper.setFontCustomBold(decription, isScoring)
            listOf(binding.eventHome, binding.eventAway).forEach {
                FontWrapper.setFontCustomBold(it, isScoring)
            }

            // Every row shows the same parent description here, while the row's own text is
            // getDescription parsed as HTML; a null result sets the view's text to null, which
            // shows nothing.
            binding.awayScoreText.text = description
            (getDescription(item)?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) })
                .apply { decription.text = this }

            // A null teams list leaves both abbreviations empty, but a list with fewer entries
            // than the index throws IndexOutOfBoundsException.
            binding.statusText.text = teams?.get(homeScoreIndex)?.abbr
            binding.homeScoreText.text = teams?.get(awayScoreIndex)?.abbr

            // The same home and away indices pick both the team and its score, so each score stays
            // paired with its team's abbreviation whatever order the sport uses.
            binding.eventHome.text = item.score?.get(homeScoreIndex)?.toString()
            binding.eventAway.text = item.score?.get(awayScoreIndex)?.toString()

            // The badge comes from getTeamId applied to the team list and this row's teamNumber,
            // loaded under the sport's id.
            ImageLoader.loadTeamImageWithFallback(
                binding.badgeImage,
                sportInterface.getSport().id,
                getTeamId(teams, item.teamNumber),
                false,
            )
        }
    }
}

// The play-by-play row's views under the names this holder reads: MatchDetailBinding binds them in
// id order (event away, event description, event home, then the header row).
private val MatchDetailBinding.eventAway get() = homeNameText
private val MatchDetailBinding.eventDescription get() = awayNameText
private val MatchDetailBinding.eventHome get() = dateText
private val MatchDetailBinding.header get() = scoreRow
