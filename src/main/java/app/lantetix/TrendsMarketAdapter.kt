/*
 * Turns each trends market day into a card with a stage header, a match row (logos, names,
 * kick-off time), two nested market lists (one per team) and an optional odds strip.
 * onCreateViewHolder inflates the item layout and gathers its child views into a binding, and
 * onBindViewHolder then fills them from the item at that position. TeamOrderHelper decides, for
 * the current sport, which side's markets go in which list and which value index each odds button
 * shows. Expansion state lives in expandedTeamIds, which is shared by all rows and read whenever a
 * nested adapter is built. Both nested lists share the recycled view pool that is passed in. Taps
 * go to listener objects that get this adapter, the item and an index telling which region was
 * tapped.
 */
package app.lantetix

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.BetSlipManager
import app.core.TeamOrderHelper
import app.data.DateUtils
import app.databinding.ItemLanteTixTrendsBinding
import app.diff.BetDiffCallback
import app.config.FeatureFlags
import app.odds.OddsAvailability
import app.odds.OddsFormatter
import app.remoteconfig2.RemoteConfigs
import app.styles.ItemMatchTeamsBinding
import app.textstyle.applyTextColorSelectedState
import app.textstyle.applyVTextColorSelectedState
import app.ui.ImageLoader
import app.databinding.StageHeaderBinding
import app.lantetix.TrendsMarketDayRefreshListener as MatchClickListener
import androidx.viewbinding.ViewBindings
import app.views.applySelectedState
import com.taltanix.bw.data.models.lantetix.LanteTixTrendsMarketDay
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixChildTrendsFragment
import com.mivenix.favourites.data.enums.TeamEnum
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.odds.data.enums.OddsRemoteConfig
import android.util.Log
import android.view.LayoutInflater
import androidx.core.view.isVisible

/**
 * Takes the view pool shared by the nested lists and the fragment that supplies the current sport.
 * That fragment is also passed to every view holder created here.
 */
class TrendsMarketAdapter(
    val recycledViewPool: RecyclerView.RecycledViewPool,
    @JvmField val sportInterface: LanteTixChildTrendsFragment
) : ListAdapter<LanteTixTrendsMarketDay, ChildTrendsViewHolder>(BetDiffCallback(11)) {

    /**
     * Team ids whose market lists are shown expanded. A listed team gets its nested adapter built
     * with true and its see-more link hidden. The list is only read here and only at bind time, so
     * a change shows up when the row is next bound.
     */
    val expandedTeamIds = ArrayList<String>()
    /**
     * Resolved once, when the adapter is built: DISABLED when odds are restricted and not allowed,
     * otherwise the remote value as it is.
     */
    val oddsConfig: OddsRemoteConfig = RemoteConfigs.getOddsRemoteConfig().let { config ->
        if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) {
            OddsRemoteConfig.DISABLED
        } else {
            config
        }
    }

    override fun onBindViewHolder(holder: ChildTrendsViewHolder, position: Int) {
        val betItem = getItem(position)
        // Both teams are looked up for the current sport and may be null. Their ids and names are
        // then read with safe calls.
        val homeTeam = TeamOrderHelper.getTeam(betItem.match, TeamEnum.HOME, sportInterface.getSport())
        val awayTeam = TeamOrderHelper.getTeam(betItem.match, TeamEnum.AWAY, sportInterface.getSport())

        // The team order decides which side's markets fill each nested list below.
        val teamOrder = TeamOrderHelper.getTeamOrder(sportInterface.getSport())

        // True only when the match exists and reports odds in the list, the odds config isn't
        // DISABLED, and either the match isn't live or odds aren't available. For example, a live
        // match with odds available gives false || false, so the strip is hidden. A null match
        // falls through to false.
        val showOdds = betItem.match?.takeIf { it.isOddsInList() }?.let {
            val live = it.isLive
            val config = RemoteConfigs.getOddsRemoteConfig()
            // The restriction check is run again here, so the flag state at bind time decides the
            // result, not the state when the adapter was built.
            val oddsEnabled = (if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) {
                OddsRemoteConfig.DISABLED
            } else {
                config
            }) != OddsRemoteConfig.DISABLED
            val notLiveOrAvailable = !OddsAvailability.isOddsAvailable() || !live
            oddsEnabled && notLiveOrAvailable
        } ?: false

        with(holder.binding) {
            // The header and the card use the same listener class, told apart by index 0 for the
            // header and 1 for the card.
            header.container.setOnClickListener(TrendsMarketDayClickListener(this@TrendsMarketAdapter, betItem, 0))

            card.setOnClickListener(TrendsMarketDayClickListener(this@TrendsMarketAdapter, betItem, 1))

            ImageLoader.loadStageImage(header.ivCup, betItem.match?.countryId)
            header.tvLeague.text = betItem.match?.countryName
            header.tvLegueEventNumber.text = betItem.match?.stageName
            // The stage arrow is always hidden in this row.
            header.stageArrow.isVisible = false

            matchInfo.apply {
                ImageLoader.loadTeamImageWithFallback(imgLogo1, sportInterface.getSport().id, homeTeam?.teamId, true)
                ImageLoader.loadTeamImageWithFallback(imgLogo2, sportInterface.getSport().id, awayTeam?.teamId, true)

                // Kick-off is the match start, formatted as HH:mm by the UTC formatter.
                tv1TmTime.text = DateUtils.formatUtcTime("HH:mm", betItem.match?.start)
                tv1Tm1Name.text = homeTeam?.teamName
                tv1Tm2Name.text = awayTeam?.teamName
            }

            // With FIRST_HOME, listTwo gets the home markets and listOne the away markets. Any
            // other order swaps them, so the two lists always hold opposite sides.
            val trendsMarkets = when (teamOrder) {
                TeamOrder.FIRST_HOME -> betItem.markets?.home
                else -> betItem.markets?.away
            }

            ImageLoader.loadTeamImageWithFallback(logoTeam1, sportInterface.getSport().id, homeTeam?.teamId, true)
            tvTeam1Name.text = homeTeam?.teamName
            // Item animations are turned off. A new nested adapter is built on every bind,
            // carrying the expansion flag of the team shown beside that list.
            listTwo.itemAnimator = null
            listTwo.adapter = LanteTixMarketsAdapter(expandedTeamIds.contains(homeTeam?.teamId))
                .apply { submitList(trendsMarkets) }
            // Both nested lists take item views from the one shared pool, so market rows can be
            // reused across cards.
            listTwo.setRecycledViewPool(recycledViewPool)
            // See more shows only with at least two markets and a team that isn't expanded. For
            // example, three markets and not expanded gives visible; one market, or a null list
            // counted as 0, gives hidden.
            homeTeamSeeMore.isVisible = (trendsMarkets?.size ?: 0) > 1 && !expandedTeamIds.contains(homeTeam?.teamId)

            val trendsMarkets2 = when (teamOrder) {
                TeamOrder.FIRST_HOME -> betItem.markets?.away
                else -> betItem.markets?.home
            }

            ImageLoader.loadTeamImageWithFallback(logoTeam2, sportInterface.getSport().id, awayTeam?.teamId, true)
            tvTeam2Name.text = awayTeam?.teamName
            listOne.itemAnimator = null
            listOne.adapter = LanteTixMarketsAdapter(expandedTeamIds.contains(awayTeam?.teamId))
                .apply { submitList(trendsMarkets2) }
            listOne.setRecycledViewPool(recycledViewPool)
            awayTeamSeeMore.isVisible = (trendsMarkets2?.size ?: 0) > 1 && !expandedTeamIds.contains(awayTeam?.teamId)

            // Each link carries the team (possibly null), the row position, and 0 for home or 1
            // for away.
            homeTeamSeeMore.setOnClickListener(TeamSelectionClickListener(this@TrendsMarketAdapter, homeTeam, position, 0))
            awayTeamSeeMore.setOnClickListener(TeamSelectionClickListener(this@TrendsMarketAdapter, awayTeam, position, 1))

            // The strip is built inside try. A null match, odds or values makes the !! chains
            // throw, and so does a slot index past the end of the values. Any exception is logged
            // and the strip is hidden.
            if (showOdds) {
                try {
                    // At least two values are needed; with one or none the strip is hidden.
                    if (betItem.match?.odds!!.values!!.size > 1) {
                        // Three values means the market has a draw option
                        val running = betItem.match!!.odds!!.values!!.size == 3
                        // getTeamSlot maps each of the three buttons to an index in the values for
                        // this sport, depending on whether a draw value exists. The same three
                        // indexes drive the selection state, the texts and the click targets.
                        val one = TeamOrderHelper.getTeamSlot(sportInterface.getSport(), 1, running)
                        val two = TeamOrderHelper.getTeamSlot(sportInterface.getSport(), 2, running)
                        val three = TeamOrderHelper.getTeamSlot(sportInterface.getSport(), 3, running)

                        val i1 = matchInfo.include1.odds1
                        // A button and both of its labels are marked selected when BetSlipManager
                        // already holds that value's id, so each button and its labels always
                        // agree.
                        i1.applySelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![one].valueId))

                        val i2 = matchInfo.include1.odds2
                        i2.applySelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![two].valueId))

                        val i3 = matchInfo.include1.odds3
                        i3.applySelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![three].valueId))

                        val tvOne = matchInfo.include1.odds1a
                        tvOne.applyTextColorSelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![one].valueId))
                        val tvTwo = matchInfo.include1.odds2a
                        tvTwo.applyTextColorSelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![two].valueId))
                        val tvThree = matchInfo.include1.odds3a
                        tvThree.applyTextColorSelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![three].valueId))

                        val tvOneOdds = matchInfo.include1.odds1b
                        tvOneOdds.applyVTextColorSelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![one].valueId))
                        val tvTwoOdds = matchInfo.include1.odds2b
                        tvTwoOdds.applyVTextColorSelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![two].valueId))
                        val tvThreeOdds = matchInfo.include1.odds3b
                        tvThreeOdds.applyVTextColorSelectedState(BetSlipManager.containsBetId(betItem.match!!.odds!!.values!![three].valueId))

                        matchInfo.include1.odds.isVisible = true

                        // The team order picks which outer button belongs to the draw: odds1 for
                        // FIRST_HOME, odds3 for FIRST_AWAY. That button is visible only when there
                        // are three values.
                        when (TeamOrderHelper.getTeamOrder(sportInterface.getSport())) {
                            TeamOrder.FIRST_HOME -> {
                                matchInfo.include1.odds1.visibility = if (running) View.VISIBLE else View.GONE
                            }
                            TeamOrder.FIRST_AWAY -> {
                                matchInfo.include1.odds3.visibility = if (running) View.VISIBLE else View.GONE
                            }
                        }

                        // Titles are taken from the values as they are, and prices go through
                        // OddsFormatter.
                        matchInfo.include1.odds1a.text = betItem.match!!.odds!!.values!![one].title
                        matchInfo.include1.odds1b.text = OddsFormatter.formatOdds(betItem.match!!.odds!!.values!![one])
                        matchInfo.include1.odds2a.text = betItem.match!!.odds!!.values!![two].title
                        matchInfo.include1.odds2b.text = OddsFormatter.formatOdds(betItem.match!!.odds!!.values!![two])

                        matchInfo.include1.odds3a.text = betItem.match!!.odds!!.values!![three].title
                        matchInfo.include1.odds3b.text = OddsFormatter.formatOdds(betItem.match!!.odds!!.values!![three])

                        // With the bet slip enabled, taps go to MatchClickListener along with the
                        // row position; otherwise they go to TrendsMarketClickListener. Both get
                        // the value index and the button index, 0 to 2.
                        if (BetSlipManager.isBetSlipEnabled()) {
                            matchInfo.include1.odds1.setOnClickListener(MatchClickListener(betItem, one, this@TrendsMarketAdapter, position, 0))
                            matchInfo.include1.odds2.setOnClickListener(MatchClickListener(betItem, two, this@TrendsMarketAdapter, position, 1))
                            matchInfo.include1.odds3.setOnClickListener(MatchClickListener(betItem, three, this@TrendsMarketAdapter, position, 2))
                        } else {
                            matchInfo.include1.odds1.setOnClickListener(TrendsMarketClickListener(this@TrendsMarketAdapter, betItem, one, 0))
                            matchInfo.include1.odds2.setOnClickListener(TrendsMarketClickListener(this@TrendsMarketAdapter, betItem, two, 1))
                            matchInfo.include1.odds3.setOnClickListener(TrendsMarketClickListener(this@TrendsMarketAdapter, betItem, three, 2))
                        }
                    } else {
                        matchInfo.include1.odds.isVisible = false
                    }
                } catch (ex: Exception) {
                    Log.e("exception", ex.message, ex)
                    matchInfo.include1.odds.isVisible = false
                }
            } else {
                matchInfo.include1.odds.isVisible = false
            }

        }

    }

    /**
     * Inflates the item layout and looks up each required child view. The root must be a CardView,
     * and any missing child ends in a NullPointerException naming that view's resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildTrendsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558453, parent, false)

        // Each view is looked up in turn; the first missing one is reported
        var missingId = 2131361963
        val listOne = ViewBindings.findChildViewById(view, 2131361963) as RecyclerView?
        if (listOne != null) {
            missingId = 2131361965
            val awayTeamSeeMore = ViewBindings.findChildViewById(view, 2131361965) as TextView?
            if (awayTeamSeeMore != null) {
                missingId = 2131362177
                val matchInfoView = ViewBindings.findChildViewById<View>(view, 2131362177)
                if (matchInfoView != null) {
                    // The match row and the header are nested layouts, each bound through its own
                    // binding class from the view that was found.
                    val matchInfo = ItemMatchTeamsBinding.bind(matchInfoView)
                    missingId = 2131362191
                    val headerView = ViewBindings.findChildViewById<View>(view, 2131362191)
                    if (headerView != null) {
                        val header = StageHeaderBinding.bind(headerView)
                        missingId = 2131362462
                        val tvTeam2Name = ViewBindings.findChildViewById(view, 2131362462) as TextView?
                        if (tvTeam2Name != null) {
                            missingId = 2131362466
                            val tvTeam1Name = ViewBindings.findChildViewById(view, 2131362466) as TextView?
                            if (tvTeam1Name != null) {
                                missingId = 2131362467
                                val logoTeam2 = ViewBindings.findChildViewById(view, 2131362467) as ImageView?
                                if (logoTeam2 != null) {
                                    missingId = 2131362468
                                    val logoTeam1 = ViewBindings.findChildViewById(view, 2131362468) as ImageView?
                                    if (logoTeam1 != null) {
                                        missingId = 2131362525
                                        val listTwo = ViewBindings.findChildViewById(view, 2131362525) as RecyclerView?
                                        if (listTwo != null) {
                                            missingId = 2131362527
                                            val homeTeamSeeMore = ViewBindings.findChildViewById(view, 2131362527) as TextView?
                                            if (homeTeamSeeMore != null) {
                                                // This cast throws ClassCastException if the
                                                // inflated root isn't a CardView.
                                                val card = view as CardView
                                                val binding = ItemLanteTixTrendsBinding(
                                                    card,
                                                    listOne,
                                                    awayTeamSeeMore,
                                                    matchInfo,
                                                    header,
                                                    tvTeam2Name,
                                                    tvTeam1Name,
                                                    logoTeam2,
                                                    logoTeam1,
                                                    listTwo,
                                                    homeTeamSeeMore,
                                                )
                                                // The holder also gets the fragment that supplies
                                                // the sport.
                                                return ChildTrendsViewHolder(binding, sportInterface)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the id of the first
        // missing view, and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
