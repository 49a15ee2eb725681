/*
 * Binds one match row in several match lists, pushing a Match through a fixed series of setters
 * inherited from MatchViewHolder2 that fill status, TV channels, highlights, favourite state, team
 * names, head-to-head status, set scores, live game score, odds, extras, layout and ball icons.
 * bindItem is the entry point for the different adapters: it checks the item and adapter pair and
 * forwards to bindMatch. The list type is fixed per holder and is read in init, where it can hide
 * the content row once, and again on every bind for status and head-to-head text.
 */
package app.matches.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ScoresStageAdapter
import app.clicks.SportMatchesAdapter
import app.match.view.MatchViewHolder2
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter
import app.matchstats.MatchItemBuilder
import app.ui2.ViewHelpers as ImageBinder
import app.ui.binding2.AdapterSectionExtendedBinding
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.odds.data.enums.OddsRemoteConfig
import app.stage.MatchesAdapter as MatchListAdapter

class MatchViewHolder(
    val binding: AdapterSectionExtendedBinding,
    val matchesListType: MatchesListType,
    val oddsRemoteConfig: OddsRemoteConfig,
    val ballIconRes: Int,
    val sportInterface: BaseChildFragment<*>
) : MatchViewHolder2(binding.root) {

    init {
        // List types at ordinals 2 and 3 swap the content row for a divider or a footer
        when (matchesListType.ordinal) {
            2 -> {
                binding.contentLayout.visibility = View.GONE
                binding.dividerView.visibility = View.VISIBLE
            }
            3 -> {
                binding.contentLayout.visibility = View.GONE
                binding.footerLayout.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Each branch needs a matching pair of item and adapter types; any other pair matches no
     * branch and leaves the row as it was last bound. For AdapterScoreItem the wrapped match must
     * be non-null, since !! throws otherwise.
     */
    fun bindItem(item: Any, adapter: RecyclerView.Adapter<*>, position: Int) {
        when {
            (item is Match && adapter is ScoresStageAdapter) -> {
                bindMatch(item, adapter, position)
            }
            (item is Match && adapter is SportMatchesAdapter) -> {
                bindMatch(item, adapter, position)
            }
            (item is AdapterScoreItem && adapter is MatchesAdapter) -> {
                bindMatch(item.match!!, adapter, position)
            }
            (item is Match && adapter is MatchListAdapter) -> {
                bindMatch(item, adapter, position)
            }
        }
    }

    fun bindMatch(match: Match, adapter: RecyclerView.Adapter<*>, position: Int) {
        // Called first on every bind, before any setter reads the match, with the sport taken from
        // the hosting fragment.
        MatchItemBuilder.prepareMatchDisplay(
            sportInterface.getSport(),
            match
        )

        val rootView = binding.root
        setOnClickListener(rootView, sportInterface.getSport(), match)

        val textViewStatus = binding.textViewStatus
        setStatus(textViewStatus, sportInterface.getSport(), match, matchesListType)

        val tvChannelLayout = binding.tvChannelLayout
        val tvChannels = binding.tvChannels
        setTvChannel(tvChannelLayout, tvChannels, match)

        val videoIcon = binding.videoIcon
        setHighLights(videoIcon, match.highLights)

        val favouriteIcon = binding.favouriteIcon
        setFavouriteIcon(favouriteIcon, match.isFavourite, match.cpuCanBeSubscribed)
        // The icon and its listener both take cpuCanBeSubscribed, so the drawn state and the click
        // behaviour come from the same match value.
        setFavouriteListener(favouriteIcon, sportInterface.getSport(), match, match.cpuCanBeSubscribed)

        val homeTeamName = binding.homeTeamName
        val awayTeamName = binding.awayTeamName
        setTeamNames(homeTeamName, awayTeamName, match)

        val textViewWinStatus = binding.textViewWinStatus
        setH2HStatus(textViewWinStatus, match, matchesListType)

        val bottomLayout = binding.bottomLayout
        // Set rows appear only when the match has a sets list and odds are not shown in the list;
        // the five rows read indexes 0 to 4 of match.sets. Otherwise the whole bottom layout is
        // GONE, so sets left over from a recycled row are not shown.
        if ((match.sets != null) && !match.isOddsInList()) {
            val set1Home = binding.set1Home
            val set1Away = binding.set1Away
            setScoresSet(set1Home, set1Away, match.sets, 0)

            val set2Home = binding.set2Home
            val set2Away = binding.set2Away
            setScoresSet(set2Home, set2Away, match.sets, 1)

            val set3Home = binding.set3Home
            val set3Away = binding.set3Away
            setScoresSet(set3Home, set3Away, match.sets, 2)

            val set4Home = binding.set4Home
            val set4Away = binding.set4Away
            setScoresSet(set4Home, set4Away, match.sets, 3)

            val set5Home = binding.set5Home
            val set5Away = binding.set5Away
            setScoresSet(set5Home, set5Away, match.sets, 4)

            bottomLayout.visibility = View.VISIBLE
        } else {
            bottomLayout.visibility = View.GONE
        }

        val detailLayout = binding.detailLayout
        if ((match.gameScore != null) && !match.isOddsInList()) {
            // The game score shows only for a live match with exactly two entries: for ["30",
            // "15"], valueView shows "30" and titleView shows "15". Any other size, or a match
            // that is not live, hides the layout with INVISIBLE, which keeps its space, unlike the
            // GONE used for the sets.
            if ((match.gameScore!!.size == 2) && match.isLive) {
                binding.valueView.text = match.gameScore!![0]
                binding.titleView.text = match.gameScore!![1]
                detailLayout.visibility = View.VISIBLE
            } else {
                detailLayout.visibility = View.INVISIBLE
            }
        } else {
            detailLayout.visibility = View.INVISIBLE
        }

        val compOdds = binding.compOdds
        setOdds(
            compOdds,
            sportInterface.getSport(),
            match,
            oddsRemoteConfig,
            adapter,
            position
        )

        val startTextView = binding.startText
        val notes = binding.notes
        setExtra(null, startTextView, notes, match)

        val root = binding.root
        // Gets the same root view that received the click listener, together with the adapter, the
        // position and the match's last-item flag.
        setLayout(root, adapter, position, match.isLastItemInList)


        val imageHomeBall = binding.imageHomeBall
        // A team whose hasBall is true gets ballIconRes; false, null or a null team passes null to
        // setImage.
        ImageBinder.setImage(
            imageHomeBall,
            if (match.cpuHomeTeam?.hasBall == true) ballIconRes else null
        )


        val imageAwayBall = binding.imageAwayBall
        // The same rule is applied on its own to the away team, so both icons can show if both
        // teams report hasBall.
        ImageBinder.setImage(
            imageAwayBall,
            if (match.cpuAwayTeam?.hasBall == true) ballIconRes else null
        )
    }
}
