/*
 * Shows one match's full-event statistics as a two-column table, one row per stat, for baseball
 * and American football, inside a tab of a parent match detail fragment. The parent's
 * MatchDetailViewModel is shared through requireParentFragment. Each matchData emission is turned
 * into rows on Dispatchers.Default and then published on the main thread through handler, where
 * data and items are stored and setViewsOnDataChange refreshes the adapter and the team
 * abbreviation header. buildGeneration ties each build to its emission, so a slower, older build
 * never overwrites a newer one. The team order that TeamOrderHelper gives for the sport decides
 * which fullEvent entry fills the left and right columns and which team abbreviation heads them. A
 * swipe to refresh only posts an EventBus event and shows the spinner, and the spinner clears when
 * the next published build reaches setViewsOnDataChange.
 */
package com.taltanix.bw.ui.fragment.detail.match

import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.core.TeamOrderHelper
import app.notification.AnalyticsWrapper
import app.viewmodel.MatchDetailViewModel
import databinding.StatsScopeBinding

import com.taltanix.bw.R.string
import com.taltanix.bw.app.App
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsScopeAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamOrder

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is its own swipe refresh listener and registers itself in initViews, so a pull
 * gesture ends up in onRefresh below. The base class is typed with StatsScopeBinding, the binding
 * that onCreateView inflates and stores.
 */
class MatchDetailChildStatsByScopeFragment : BaseChildFragment<StatsScopeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * One adapter instance lives as long as the fragment. Each publish hands it a fresh list
     * through setItems instead of building a new adapter, so the ConcatAdapter created in
     * initViews keeps pointing at the same object across emissions.
     */
    private val adapter = MatchStatsScopeAdapter()
    /**
     * Written on the main thread by the update posted from subscribeViewModels and read in
     * setViewsOnDataChange for the header abbreviations.
     */
    var data: Match? = null
    // Counts data emissions on the main thread. Only the newest emission's build is published.
    private var buildGeneration = 0
    /**
     * Stays null until initViewModels runs. subscribeViewModels reaches matchData through ?., so
     * if this is still null when subscribing, no observer is registered and the table stays empty.
     */
    private var parentViewModel: MatchDetailViewModel? = null
    /**
     * Resolved once from the sport in initArguments and read only by setViewsOnDataChange for the
     * header. The row builder computes its own local copy from the same helper and the same sport,
     * so header and columns agree as long as the helper returns the same order for that sport.
     */
    private var teamOrder: TeamOrder? = null
    /**
     * Replaced as a whole by each published build and never appended to in this class, then handed
     * to the adapter in setViewsOnDataChange. It starts empty, so any call to setViewsOnDataChange
     * before the first publish shows no rows.
     */
    var items: ArrayList<MatchStatsScopeAdapter.AdapterItem> = arrayListOf()

    companion object {
        // Stores the sport id in the arguments bundle under "ARG_SPORT_ID". The framework keeps
        // arguments when it recreates the fragment, which constructor parameters would not
        // survive.
        fun getInstance(sportId: Int) = MatchDetailChildStatsByScopeFragment().apply {
            arguments = Bundle().apply {
                putInt("ARG_SPORT_ID", sportId)
            }
        }
    }
    /**
     * Base argument handling runs first, then the header's team order is derived from getSport()
     * and kept in teamOrder for setViewsOnDataChange.
     */
    override fun initArguments() {
        super.initArguments()

        teamOrder = TeamOrderHelper.getTeamOrder(getSport())
    }

    override fun initViewModels() {
        super.initViewModels()

        // Scoping the provider to the parent fragment gives this tab the same MatchDetailViewModel
        // instance that the parent and any sibling scoped to it hold, so all of them observe the
        // same matchData. requireParentFragment throws IllegalStateException if this fragment is
        // not nested inside another fragment.
        parentViewModel = ViewModelProvider(requireParentFragment())[MatchDetailViewModel::class.java]
    }

    override fun initViews() {
        binding?.swipeRefresh?.setOnRefreshListener(this)
        // Stats rows come first, and the footerSpanishAdapter rows follow them in one scrolling
        // list. Each adapter keeps its own items, and setViewsOnDataChange calls setVisible on the
        // footer at every publish.
        binding?.recyclerView?.adapter = ConcatAdapter(adapter, footerSpanishAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = StatsScopeBinding.inflate(inflater, container, false).run {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself. The binding is stored before root is returned, so initViews and
        // the later callbacks find it. Every use goes through binding?. and does nothing while it
        // is null.
        binding = this
        root
    }

    override fun onRefresh() {
        // The spinner is set on explicitly here and is turned off only in setViewsOnDataChange,
        // that is, after the next matchData emission has been built and published.
        binding?.swipeRefresh?.isRefreshing = true
        // Nothing is reloaded in this fragment. It only posts BusOnSwipeRefresh, tagged with this
        // fragment's class, on the default EventBus, and any fresh data arrives later through
        // matchData.
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildStatsByScopeFragment::class.java))
    }
    /**
     * Reads the string through App.instance, so producing the title does not need this fragment to
     * be attached to a context.
     */
    override fun getTabTitle(): String
        = App.instance.getString(string.statistics_by_scope)

    override fun onTabSelected() {
        super.onTabSelected()

        // Runs after the base tab handling each time the tab is selected. The property is set to
        // the same value "visited" on every visit.
        AnalyticsWrapper.setUserProperty("feature_dm_stats", "visited")
    }


    /**
     * Reports DETAIL_MATCH_STATISTIC as this tab's screen to the base class.
     */
    override fun getScreen(): Screen = Screen.DETAIL_MATCH_STATISTIC

    /**
     * Pushes the current items and data into the views and must run on the main thread, which is
     * why subscribeViewModels reaches it through handler. In that posted block, items and data are
     * assigned just before this call, so the rows and the header teams come from one and the same
     * emission.
     */
    override fun setViewsOnDataChange() {
        adapter.setItems(items)
        // Called on every publish, including one with an empty list, so the footer is shown even
        // when the sport yields no rows.
        footerSpanishAdapter.setVisible()
        binding?.title?.text = getString(2131952835)
        // The home label comes from teams[0] under FIRST_HOME and from teams[1] otherwise. This
        // mirrors firstTeamPosition in subscribeViewModels, so the header columns line up with the
        // value columns.
        binding?.homeAbbr?.text = if (teamOrder == TeamOrder.FIRST_HOME) {
            // getOrNull gives null when teams has fewer entries than the index or is itself null,
            // and a TextView shows null text as empty rather than failing.
            data?.teams?.getOrNull(0)?.abbr
        } else {
            data?.teams?.getOrNull(1)?.abbr
        }
        // Away follows the same rule as secondTeamPosition: teams[0] under FIRST_AWAY, teams[1]
        // otherwise. Example with teams = [A, B]: FIRST_HOME gives home A and away B, and
        // FIRST_AWAY gives home B and away A.
        binding?.awayAbbr?.text = if (teamOrder == TeamOrder.FIRST_AWAY) {
            data?.teams?.getOrNull(0)?.abbr
        } else {
            data?.teams?.getOrNull(1)?.abbr
        }
        // Clears the spinner started by the swipe gesture and onRefresh. This runs on every
        // publish, so even an empty table stops the spinner.
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view gets a fresh observer from its own subscribeViewModels call. LiveData
        // delivers to observers on the main thread, and that is where buildGeneration is
        // incremented and later compared.
        parentViewModel?.matchData?.observe(viewLifecycleOwner) { it ->
            val generation = ++buildGeneration
            // Row building runs off the main thread in the fragment's lifecycleScope, and
            // generation is captured before the launch. Example: emissions arrive as generation 1
            // and then 2. If build 1 posts after emission 2 was observed, its check finds 1 != 2
            // and the list is dropped, so build 2 is the one shown.
            lifecycleScope.launch(Dispatchers.Default) {

                // Context and sport are read once at the start of the build and reused for every
                // label and for the team order below.
                val ctx = requireContext()
                val sport = getSport()
                // A fresh list for every emission. When nothing below matches, it is published
                // empty, which clears any rows left by an earlier emission.
                val adapterItems = arrayListOf<MatchStatsScopeAdapter.AdapterItem>()

                // A null emission, or a match without statsByScope, leaves this null and falls
                // straight through to the empty publish.
                val statsByScope = it?.statsByScope

                // Only the first scope entry is read below. Any further entries of statsByScope
                // take no part in the table.
                if (statsByScope != null && !statsByScope.isEmpty()) {
                    // fullEvent must hold exactly two entries, one per team, so indices 0 and 1
                    // exist for every access below. Zero, one or three entries all lead to an
                    // empty list being published.
                    if ((statsByScope[0].fullEvent != null) && ((statsByScope[0].fullEvent?.size == 2))) {
                        val fullEvent = statsByScope[0].fullEvent

                        // Local copy that shadows the teamOrder field and is computed from the
                        // same sport. The row columns use this copy, and the header uses the
                        // field.
                        val teamOrder = TeamOrderHelper.getTeamOrder(sport)

                        // Column indices of the left and right team depend on the sport's team order
                        val firstTeamPosition = if (teamOrder == TeamOrder.FIRST_HOME) 0 else 1
                        // Example: FIRST_HOME gives first 0 and second 1. FIRST_AWAY gives first 1
                        // and second 0, so the left column then shows fullEvent[1] and the right
                        // column fullEvent[0].
                        val secondTeamPosition = if (teamOrder == TeamOrder.FIRST_AWAY) 0 else 1


                        // Only BASEBALL and AMERICAN_FOOTBALL produce rows. Every other sport
                        // reaches the empty else branch and publishes an empty list.
                        when (sport) {
                            Sport.BASEBALL -> {
                                // fullEvent was checked non-null above, so the !! passes here.
                                // Every row follows one rule: it is added only when both teams
                                // have the value, and a null on either side drops the whole row
                                // instead of showing a blank cell. Rows appear in the order of
                                // these checks. Each AdapterItem carries the label, the left value
                                // from firstTeamPosition and the right value from
                                // secondTeamPosition.
                                if (fullEvent!![firstTeamPosition].atBat != null && fullEvent[secondTeamPosition].atBat != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_at_bat),
                                            fullEvent[firstTeamPosition].atBat,
                                            fullEvent[secondTeamPosition].atBat
                                        )
                                    )

                                // After the !! above, fullEvent is smart cast to non-null for the
                                // rest of this branch, so the later checks index it directly.
                                if (fullEvent[firstTeamPosition].hits != null && fullEvent[secondTeamPosition].hits != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_hits),
                                            fullEvent[firstTeamPosition].hits,
                                            fullEvent[secondTeamPosition].hits
                                        )
                                    )

                                // Singles, doubles and triples are checked one by one, so a
                                // missing value hides only its own row while the others still
                                // appear.
                                if (fullEvent[firstTeamPosition].singles != null && fullEvent[secondTeamPosition].singles != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_singles),
                                            fullEvent[firstTeamPosition].singles,
                                            fullEvent[secondTeamPosition].singles
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].doubles != null && fullEvent[secondTeamPosition].doubles != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_doubles),
                                            fullEvent[firstTeamPosition].doubles,
                                            fullEvent[secondTeamPosition].doubles
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].triples != null && fullEvent[secondTeamPosition].triples != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_triples),
                                            fullEvent[firstTeamPosition].triples,
                                            fullEvent[secondTeamPosition].triples
                                        )
                                    )

                                // Example: homeRuns of 2 on the left and null on the right adds no
                                // row at all, and the checks after it still run.
                                if (fullEvent[firstTeamPosition].homeRuns != null && fullEvent[secondTeamPosition].homeRuns != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_home_runs),
                                            fullEvent[firstTeamPosition].homeRuns,
                                            fullEvent[secondTeamPosition].homeRuns
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].strikeOuts != null && fullEvent[secondTeamPosition].strikeOuts != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_strike_outs),
                                            fullEvent[firstTeamPosition].strikeOuts,
                                            fullEvent[secondTeamPosition].strikeOuts
                                        )
                                    )

                                // Each check reads both entries again rather than caching them,
                                // which is harmless because fullEvent is a local val that does not
                                // change during the build.
                                if (fullEvent[firstTeamPosition].baseOnBalls != null && fullEvent[secondTeamPosition].baseOnBalls != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_base_on_balls),
                                            fullEvent[firstTeamPosition].baseOnBalls,
                                            fullEvent[secondTeamPosition].baseOnBalls
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].hitByPitch != null && fullEvent[secondTeamPosition].hitByPitch != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_hit_by_pitch),
                                            fullEvent[firstTeamPosition].hitByPitch,
                                            fullEvent[secondTeamPosition].hitByPitch
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].leftOnBase != null && fullEvent[secondTeamPosition].leftOnBase != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_left_on_base),
                                            fullEvent[firstTeamPosition].leftOnBase,
                                            fullEvent[secondTeamPosition].leftOnBase
                                        )
                                    )

                                // stolenBases and caughtStealing are separate rows, so either can
                                // appear without the other.
                                if (fullEvent[firstTeamPosition].stolenBases != null && fullEvent[secondTeamPosition].stolenBases != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_stolen_bases),
                                            fullEvent[firstTeamPosition].stolenBases,
                                            fullEvent[secondTeamPosition].stolenBases
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].caughtStealing != null && fullEvent[secondTeamPosition].caughtStealing != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_caught_stealing),
                                            fullEvent[firstTeamPosition].caughtStealing,
                                            fullEvent[secondTeamPosition].caughtStealing
                                        )
                                    )

                                // The last four baseball rows carry avg, obp, slg and ops. They
                                // are passed into AdapterItem exactly as the model holds them, and
                                // this fragment does no formatting or rounding of them.
                                if (fullEvent[firstTeamPosition].avg != null && fullEvent[secondTeamPosition].avg != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_avg),
                                            fullEvent[firstTeamPosition].avg,
                                            fullEvent[secondTeamPosition].avg
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].obp != null && fullEvent[secondTeamPosition].obp != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_obp),
                                            fullEvent[firstTeamPosition].obp,
                                            fullEvent[secondTeamPosition].obp
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].slg != null && fullEvent[secondTeamPosition].slg != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_slg),
                                            fullEvent[firstTeamPosition].slg,
                                            fullEvent[secondTeamPosition].slg
                                        )
                                    )

                                // Last baseball row. Nothing is appended after it, so ops is the
                                // bottom row of a baseball table whenever both sides have it.
                                if (fullEvent[firstTeamPosition].ops != null && fullEvent[secondTeamPosition].ops != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_ops),
                                            fullEvent[firstTeamPosition].ops,
                                            fullEvent[secondTeamPosition].ops
                                        )
                                    )
                            }
                            // Same rule as the baseball branch. The !! is needed again here
                            // because the smart cast made in the baseball branch does not carry
                            // into this branch.
                            Sport.AMERICAN_FOOTBALL -> {
                                if (fullEvent!![firstTeamPosition].firstDownsTotal != null && fullEvent[secondTeamPosition].firstDownsTotal != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_first_downs_total),
                                            fullEvent[firstTeamPosition].firstDownsTotal,
                                            fullEvent[secondTeamPosition].firstDownsTotal
                                        )
                                    )

                                // The total and the three first-down breakdown rows are checked
                                // independently, so a total can appear without its parts or the
                                // reverse.
                                if (fullEvent[firstTeamPosition].firstDownsPassing != null && fullEvent[secondTeamPosition].firstDownsPassing != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_first_downs_passing),
                                            fullEvent[firstTeamPosition].firstDownsPassing,
                                            fullEvent[secondTeamPosition].firstDownsPassing
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].firstDownsRushing != null && fullEvent[secondTeamPosition].firstDownsRushing != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_first_downs_rushing),
                                            fullEvent[firstTeamPosition].firstDownsRushing,
                                            fullEvent[secondTeamPosition].firstDownsRushing
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].firstDownsPenalty != null && fullEvent[secondTeamPosition].firstDownsPenalty != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_first_downs_penalty),
                                            fullEvent[firstTeamPosition].firstDownsPenalty,
                                            fullEvent[secondTeamPosition].firstDownsPenalty
                                        )
                                    )

                                // Conversion values go into AdapterItem as-is, in whatever form
                                // the model holds them.
                                if (fullEvent[firstTeamPosition].thirdDownConversion != null && fullEvent[secondTeamPosition].thirdDownConversion != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_third_down_conv),
                                            fullEvent[firstTeamPosition].thirdDownConversion,
                                            fullEvent[secondTeamPosition].thirdDownConversion
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].fourthDownConversion != null && fullEvent[secondTeamPosition].fourthDownConversion != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_fourth_down_conv),
                                            fullEvent[firstTeamPosition].fourthDownConversion,
                                            fullEvent[secondTeamPosition].fourthDownConversion
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].totalPlays != null && fullEvent[secondTeamPosition].totalPlays != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_total_plays),
                                            fullEvent[firstTeamPosition].totalPlays,
                                            fullEvent[secondTeamPosition].totalPlays
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].totalYards != null && fullEvent[secondTeamPosition].totalYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_total_yards),
                                            fullEvent[firstTeamPosition].totalYards,
                                            fullEvent[secondTeamPosition].totalYards
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].yardsPerPlay != null && fullEvent[secondTeamPosition].yardsPerPlay != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_yards_per_play),
                                            fullEvent[firstTeamPosition].yardsPerPlay,
                                            fullEvent[secondTeamPosition].yardsPerPlay
                                        )
                                    )

                                // The passing rows come next as a group, checked in this order,
                                // before the rushing rows.
                                if (fullEvent[firstTeamPosition].passingYards != null && fullEvent[secondTeamPosition].passingYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_passing_yards),
                                            fullEvent[firstTeamPosition].passingYards,
                                            fullEvent[secondTeamPosition].passingYards
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].passingYardsCompAtt != null && fullEvent[secondTeamPosition].passingYardsCompAtt != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_passing_yards_comp_att),
                                            fullEvent[firstTeamPosition].passingYardsCompAtt,
                                            fullEvent[secondTeamPosition].passingYardsCompAtt
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].passingYardsPerPass != null && fullEvent[secondTeamPosition].passingYardsPerPass != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_passing_yards_per_pass),
                                            fullEvent[firstTeamPosition].passingYardsPerPass,
                                            fullEvent[secondTeamPosition].passingYardsPerPass
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].passingSacksYardsLosg != null && fullEvent[secondTeamPosition].passingSacksYardsLosg != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_passing_sacks_yards_losg),
                                            fullEvent[firstTeamPosition].passingSacksYardsLosg,
                                            fullEvent[secondTeamPosition].passingSacksYardsLosg
                                        )
                                    )

                                // The rushing rows follow the passing group and use the same
                                // both-sides rule.
                                if (fullEvent[firstTeamPosition].rushingYards != null && fullEvent[secondTeamPosition].rushingYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_rushing_yards),
                                            fullEvent[firstTeamPosition].rushingYards,
                                            fullEvent[secondTeamPosition].rushingYards
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].rushingAttempts != null && fullEvent[secondTeamPosition].rushingAttempts != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_rushing_attempts),
                                            fullEvent[firstTeamPosition].rushingAttempts,
                                            fullEvent[secondTeamPosition].rushingAttempts
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].rushingYardsPerRush != null && fullEvent[secondTeamPosition].rushingYardsPerRush != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_rushing_yards_per_rush),
                                            fullEvent[firstTeamPosition].rushingYardsPerRush,
                                            fullEvent[secondTeamPosition].rushingYardsPerRush
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].redZoneEfficiency != null && fullEvent[secondTeamPosition].redZoneEfficiency != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_red_zone_efficency),
                                            fullEvent[firstTeamPosition].redZoneEfficiency,
                                            fullEvent[secondTeamPosition].redZoneEfficiency
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].penaltiesYards != null && fullEvent[secondTeamPosition].penaltiesYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_penalties_yards),
                                            fullEvent[firstTeamPosition].penaltiesYards,
                                            fullEvent[secondTeamPosition].penaltiesYards
                                        )
                                    )

                                // turnovers is its own row, and the interceptions and fumbles rows
                                // after it are also checked separately, so each can appear without
                                // the others.
                                if (fullEvent[firstTeamPosition].turnovers != null && fullEvent[secondTeamPosition].turnovers != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_turnovers),
                                            fullEvent[firstTeamPosition].turnovers,
                                            fullEvent[secondTeamPosition].turnovers
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].passingInterceptionsThrown != null && fullEvent[secondTeamPosition].passingInterceptionsThrown != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_passing_interceptions_thrown),
                                            fullEvent[firstTeamPosition].passingInterceptionsThrown,
                                            fullEvent[secondTeamPosition].passingInterceptionsThrown
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].fumblesLost != null && fullEvent[secondTeamPosition].fumblesLost != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_fumbles_lost),
                                            fullEvent[firstTeamPosition].fumblesLost,
                                            fullEvent[secondTeamPosition].fumblesLost
                                        )
                                    )

                                // The punt and return rows are independent of each other and of
                                // the scoring rows that follow.
                                if (fullEvent[firstTeamPosition].puntsAvg != null && fullEvent[secondTeamPosition].puntsAvg != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_punts_avg),
                                            fullEvent[firstTeamPosition].puntsAvg,
                                            fullEvent[secondTeamPosition].puntsAvg
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].kickReturnsYards != null && fullEvent[secondTeamPosition].kickReturnsYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_kick_returns_yards),
                                            fullEvent[firstTeamPosition].kickReturnsYards,
                                            fullEvent[secondTeamPosition].kickReturnsYards
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].puntReturnsYards != null && fullEvent[secondTeamPosition].puntReturnsYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_punts_returns_yards),
                                            fullEvent[firstTeamPosition].puntReturnsYards,
                                            fullEvent[secondTeamPosition].puntReturnsYards
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].interceptionsYards != null && fullEvent[secondTeamPosition].interceptionsYards != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_interceptions_yards),
                                            fullEvent[firstTeamPosition].interceptionsYards,
                                            fullEvent[secondTeamPosition].interceptionsYards
                                        )
                                    )

                                // The touchdown total and its passing, rushing and other parts
                                // form four independent rows under the same both-sides rule.
                                if (fullEvent[firstTeamPosition].touchdowns != null && fullEvent[secondTeamPosition].touchdowns != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_touchdowns),
                                            fullEvent[firstTeamPosition].touchdowns,
                                            fullEvent[secondTeamPosition].touchdowns
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].touchdownsPassing != null && fullEvent[secondTeamPosition].touchdownsPassing != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_touchdowns_passing),
                                            fullEvent[firstTeamPosition].touchdownsPassing,
                                            fullEvent[secondTeamPosition].touchdownsPassing
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].touchdownsRushing != null && fullEvent[secondTeamPosition].touchdownsRushing != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_touchdowns_rushing),
                                            fullEvent[firstTeamPosition].touchdownsRushing,
                                            fullEvent[secondTeamPosition].touchdownsRushing
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].touchdownsOther != null && fullEvent[secondTeamPosition].touchdownsOther != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_touchdowns_other),
                                            fullEvent[firstTeamPosition].touchdownsOther,
                                            fullEvent[secondTeamPosition].touchdownsOther
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].twoPointConversions != null && fullEvent[secondTeamPosition].twoPointConversions != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_two_pointconversions),
                                            fullEvent[firstTeamPosition].twoPointConversions,
                                            fullEvent[secondTeamPosition].twoPointConversions
                                        )
                                    )

                                if (fullEvent[firstTeamPosition].safeties != null && fullEvent[secondTeamPosition].safeties != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_safeties),
                                            fullEvent[firstTeamPosition].safeties,
                                            fullEvent[secondTeamPosition].safeties
                                        )
                                    )

                                // Last football row. Nothing is appended after it, so
                                // timeOfPossession is the bottom row of a football table whenever
                                // both sides have it.
                                if (fullEvent[firstTeamPosition].timeOfPossession != null && fullEvent[secondTeamPosition].timeOfPossession != null)
                                    adapterItems.add(
                                        MatchStatsScopeAdapter.AdapterItem(
                                            ctx.getString(string.statistics_by_scope_time_of_possession),
                                            fullEvent[firstTeamPosition].timeOfPossession,
                                            fullEvent[secondTeamPosition].timeOfPossession
                                        )
                                    )
                            }
                            else -> {}
                        }
                    }
                }

                // Views must not be touched from Dispatchers.Default, so the update is handed to
                // handler instead of being called directly here. The raw match and this
                // emission's list are published there, and only if no newer emission has arrived.
                handler.post {
                    // Runs on the main thread, the same thread that increments buildGeneration in
                    // the observer, so this comparison sees the latest count. A stale build's list
                    // is discarded without touching data, items or the views.
                    if (generation == buildGeneration) {
                        // data and items are assigned together before setViewsOnDataChange reads
                        // them, so the header teams and the rows always describe the same
                        // emission.
                        data = it
                        items = adapterItems
                        setViewsOnDataChange()
                    }
                }
            }
        }
    }
}
