/*
 * Binds a standard match row with team images and scores. The adapter calls bindItem, which picks
 * the match out of the item and adapter pairing and hands it to bindMatch. bindMatch runs
 * MatchItemBuilder.prepareMatchDisplay first and then fills every view through MatchViewHolder2
 * setters, using the sport from sportInterface on each call.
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
import app.ui.binding2.MatchPageBinding

import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.odds.data.enums.OddsRemoteConfig

class MatchHolder(
    private val binding: MatchPageBinding,
    private val activeFragmentEnum: ActiveFragmentEnum,
    private val matchesListType: MatchesListType,
    private val oddsRemoteConfig: OddsRemoteConfig,
    private val sportInterface: BaseChildFragment<*>
): MatchViewHolder2(binding.root) {
    init {
        // This is applied once at construction, so the holder keeps this look for its whole life.
        // INVISIBLE keeps the icon's space, so the row layout does not shift.
        if (matchesListType== MatchesListType.RESULTS_TEAM){
            binding.apply {
                favouriteIcon.visibility = View.INVISIBLE
                textViewWinStatus.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Besides the shared setters, this also sets the pen/AET and aggregate status pairs. setExtra
     * receives statusText as its second argument.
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
        setGreenPenOrAetStatus(binding.tvStatusMainHome, binding.tvStatusMainAway,match)
        setGreenAggStatus(binding.tvStatusAggHome, binding.tvStatusAggAway,match)
        setH2HStatus(binding.textViewWinStatus, match,matchesListType)
        setScore(binding.homeScore, binding.awayScore,match,activeFragmentEnum)
        setOdds(binding.compOdds, sportInterface.getSport(),match,oddsRemoteConfig,adapter,position)
        setExtra(null,binding.statusText,binding.notes,match)
        setLayout(binding.root, adapter,position,match.isLastItemInList)
    }

    /**
     * Only four pairings bind; any other leaves the row as it was. The AdapterScoreItem branch
     * throws NullPointerException when match is null.
     */
    fun bindItem(item: Any, adapter: RecyclerView.Adapter<*>, position: Int) {
        when {
            item is Match && adapter is ScoresStageAdapter -> bindMatch(item,adapter,position)
            item is Match && adapter is SportMatchesAdapter -> bindMatch(item,adapter,position)
            item is AdapterScoreItem && adapter is MatchesAdapter -> bindMatch(item.match!!,adapter,position)
            item is Match && adapter is MatchListAdapter -> bindMatch(item,adapter,position)
        }
    }



}
