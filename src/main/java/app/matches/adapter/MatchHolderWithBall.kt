/*
 * Binds a match row with team images, scores and a ball marker. bindItem picks the match out of
 * the item and adapter pairing and passes it to bindMatch. bindMatch runs
 * MatchItemBuilder.prepareMatchDisplay, then the shared MatchViewHolder2 setters, and finally sets
 * the caller-supplied ballDrawable on each team that has the ball. The layout variant for the list
 * type is set once when the holder is built.
 */
package app.matches.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.clicks.ScoresStageAdapter
import app.clicks.SportMatchesAdapter
import app.match.view.MatchViewHolder2
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter
import app.stage.MatchesAdapter as MatchListAdapter
import app.matchstats.MatchItemBuilder
import app.ui2.ViewHelpers as ImageBinder
import app.ui.binding2.ComponentItemBinding

import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.odds.data.enums.OddsRemoteConfig

class MatchHolderWithBall(
    private val binding: ComponentItemBinding,
    private val activeFragmentEnum: ActiveFragmentEnum,
    private val matchesListType: MatchesListType,
    private val oddsRemoteConfig: OddsRemoteConfig,
    private val ballDrawable: Int,
    private val sportInterface: BaseChildFragment<*>
): MatchViewHolder2(binding.root) {
    init {
        // Layout variant chosen by the list type's position in MatchesListType
        when(matchesListType.ordinal){
            // Ordinals other than 2 and 3 keep the layout's default visibilities. A recycled
            // holder keeps whichever variant it was built with.
            2 -> binding.apply {
                layoutRow.visibility = View.GONE
                placeholderView.visibility = View.VISIBLE
            }
            3 -> binding.apply {
                layoutRow.visibility = View.GONE
                layoutDetail.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Only four item and adapter pairings bind; others do nothing. A null match inside
     * AdapterScoreItem throws at the !!.
     */
    fun bindItem(item: Any, adapter: RecyclerView.Adapter<*>, position: Int) {
        when {
            item is Match && adapter is ScoresStageAdapter -> bindMatch(item,adapter,position)
            item is Match && adapter is SportMatchesAdapter -> bindMatch(item,adapter,position)
            item is AdapterScoreItem && adapter is MatchesAdapter -> bindMatch(item.match!!,adapter,position)
            item is Match && adapter is MatchListAdapter -> bindMatch(item,adapter,position)
        }
    }

    /**
     * The order matches the other holders, and the ball icons are set last, after setLayout.
     */
    fun bindMatch(match: Match, adapter: RecyclerView.Adapter<*>, position: Int) {
        MatchItemBuilder.prepareMatchDisplay(sportInterface.getSport(),match)
        setOnClickListener(binding.root, sportInterface.getSport(),match)
        setStatus(binding.textViewStatus, sportInterface.getSport(),match,matchesListType)
        setTvChannel(binding.tvChannelLayout, binding.tvChannels,match)
        setHighLights(binding.videoIcon, match.highLights)
        binding.favouriteIcon.apply {
            setFavouriteIcon(this, match.isFavourite,match.cpuCanBeSubscribed)
            setFavouriteListener(this, sportInterface.getSport(),match,match.cpuCanBeSubscribed)
        }
        setTeamImages(binding.imageHomeTeam, binding.imageAwayTeam,sportInterface.getSport().id,match)
        setTeamNames(binding.homeTeamName, binding.awayTeamName,match)
        setH2HStatus(binding.textViewWinStatus, match,matchesListType)
        setScore(binding.homeScore, binding.awayScore,match,activeFragmentEnum)
        setOdds(binding.compOdds, sportInterface.getSport(),match,oddsRemoteConfig,adapter,position)
        setExtra(null,binding.summaryView,binding.notes,match)
        setLayout(binding.root, adapter,position,match.isLastItemInList)
        // Only hasBall == true shows the icon, so a null team or flag clears it. This matters
        // because reused rows would otherwise keep the old marker. Both sides can show the ball if
        // both flags are true.
        ImageBinder.setImage(
            binding.imageHomeBall,
            if (match.cpuHomeTeam?.hasBall == true) ballDrawable else null
        )

        ImageBinder.setImage(
            binding.imageAwayBall,
            if (match.cpuAwayTeam?.hasBall == true) ballDrawable else null
        )


    }



}
