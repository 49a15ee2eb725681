/*
 * Binds one match row showing per-team cricket scores. The adapter calls bindItem, which picks the
 * match out of the item and adapter pairing and passes it to bindMatch. bindMatch runs
 * MatchItemBuilder.prepareMatchDisplay, then the shared MatchViewHolder2 setters, and then fills
 * the score, time, crr, ball-icon and comment views itself. The list type, odds config and
 * fragment are fixed for the life of the holder.
 */
package app.matches.adapter

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.clicks.ScoresStageAdapter
import app.clicks.SportMatchesAdapter
import app.match.view.MatchViewHolder2
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter
import app.stage.MatchesAdapter as MatchListAdapter
import app.matchstats.MatchItemBuilder
import app.ui2.ViewHelpers as ImageBinder
import app.ui.binding2.AdapterSectionBinding
import app.util2.AppUtils
import app.notification.LocaleHelper

import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.odds.data.enums.OddsRemoteConfig

import java.text.SimpleDateFormat
import java.util.Calendar

class CricketHolder(
    private val binding: AdapterSectionBinding,
    private val matchesListType: MatchesListType,
    private val oddsRemoteConfig: OddsRemoteConfig,
    private val sportInterface: BaseChildFragment<*>
):MatchViewHolder2(binding.root) {
    init {
        // Layout variant chosen by the list type's position in MatchesListType
        when(matchesListType.ordinal){
            // Ordinals other than 2 and 3 change nothing, so the layout's own visibilities stay.
            // This runs only at construction, so a recycled holder keeps its variant.
            2 ->binding.apply {
                contentLayout.visibility = View.GONE
                dividerView.visibility = View.VISIBLE
            }
            3 -> binding.apply {
                contentLayout.visibility = View.GONE
                footerLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Pairings are tested in order and only four are handled; any other pairing leaves the views
     * untouched. The AdapterScoreItem branch unwraps match with !!, so a null match throws
     * NullPointerException.
     */
    fun bindItem(item: Any, adapter: RecyclerView.Adapter<*>, position: Int) {
        when {
            item is Match && adapter is ScoresStageAdapter -> bindMatch(item,adapter,position)
            item is Match && adapter is SportMatchesAdapter -> bindMatch(item,adapter,position)
            item is AdapterScoreItem && adapter is MatchesAdapter -> bindMatch(item.match!!,adapter,position)
            item is Match && adapter is MatchListAdapter -> bindMatch(item,adapter,position)

        }
    }

    fun bindMatch(match: Match, adapter: RecyclerView.Adapter<*>, position: Int) {
        MatchItemBuilder.prepareMatchDisplay(sportInterface.getSport(),match)
        setOnClickListener(binding.root, sportInterface.getSport(),match)
        setStatus(binding.textViewStatus, sportInterface.getSport(),match,matchesListType)
        setStatusBackground(binding.textViewStatus, sportInterface.getSport(),match)
        setTvChannel(binding.tvChannelLayout, binding.tvChannels,match)
        setHighLights(binding.videoIcon, match.highLights)
        binding.favouriteIcon.apply {
            setFavouriteIcon(this, match.isFavourite,match.cpuCanBeSubscribed)
            setFavouriteListener(this, sportInterface.getSport(),match,match.cpuCanBeSubscribed)
        }
        setTeamNames(binding.homeTeamName, binding.awayTeamName,match)
        setH2HStatus(binding.textViewWinStatus, match,matchesListType)
        // Only an explicit true hides the scores; false or null shows them.
        if (match.cpuShowOdds==true){
            binding.scores.visibility = View.GONE
        }else{
            binding.scores.visibility = View.VISIBLE
        }
        // A null index falls back to 0 for the home score and 1 for the away score.
        binding.valueView.text=match.getCricketScore(match.cpuHomeIndex?:0)
        binding.titleView.text=match.getCricketScore(match.cpuAwayIndex?:1)

        setOdds(binding.compOdds, sportInterface.getSport(),match,oddsRemoteConfig,adapter,position)
        setExtra(null,null,binding.notes,match)
        setLayout(binding.root, adapter,position,match.isLastItemInList)

        // A live match shows only its order. Otherwise start is parsed to epoch milliseconds and
        // formatted as HH:mm in LocaleHelper.locale, so a 19:05 start with order 3 shows "19:05 |
        // 3".
        binding.hintView.text=if (match.getMatchOverallStatus()== MatchOverallStatus.IN_PROGRESS){
            "${match.order}"
        }else{
            val timeStamp=AppUtils.parseDateTime(match.start)
            val formatter = SimpleDateFormat("HH:mm", LocaleHelper.locale)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis=timeStamp
            "${formatter.format(calendar.time)} | ${match.order}"
        }

        // A null crr clears the text, so a reused row does not keep the previous match's value.
        if (match.crr!=null){
            binding.detailView.text=binding.root.context.getString(2131951998,match.crr)
        }else{
            binding.detailView.text=null
        }

        // Active-team icons, shown only for a live match with team 0 or 1 active
        val activeTeam = match.activeTeam
        // The active side gets one drawable and the other side gets the second, so activeTeam 1
        // swaps them relative to 0. Any other case clears both images.
        if (activeTeam!=null&&(activeTeam==0||activeTeam==1)&&match.isLive){
            ImageBinder.setImage(
                binding.imageHomeBall,
                if (activeTeam==0) 2131231188 else 2131231187
            )
            ImageBinder.setImage(
                binding.imageAwayBall,
                if (activeTeam==1) 2131231188 else 2131231187
            )
        }else{
            ImageBinder.setImage(
                binding.imageHomeBall,
                null
            )
            ImageBinder.setImage(
                binding.imageAwayBall,
                null
            )
        }
        binding.matchComment.text=match.comment
        binding.matchComment.visibility=if (match.comment != null) View.VISIBLE else View.GONE
        // FINISHED picks one colour, and every other status picks the second.
        binding.matchComment.setTextColor(ContextCompat.getColor(binding.matchComment.context, when(match.getMatchOverallStatus()){
            MatchOverallStatus.FINISHED -> 2131100655
            else -> 2131100671
        }))


    }
}
