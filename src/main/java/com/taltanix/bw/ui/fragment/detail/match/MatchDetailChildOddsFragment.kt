/*
 * Shows a match's odds as two stacked menus, markets and then the scopes of the chosen market,
 * above a list of row groups for the selected market and scope, all read from the parent
 * fragment's MatchDetailViewModel. A change to oddsLiveData runs setViewsOnDataChange, then
 * setMarkets, setScopes and setOdds; tapping a market re-enters setScopes, and tapping a scope
 * re-enters setOdds. selectedMarket and selectedScope survive data reloads. Tapping an odds value
 * either toggles it in the bet slip or opens an odds link, and bet slip events re-run setOdds.
 * Pull-to-refresh asks the parent view model to reload the match.
 */
package com.taltanix.bw.ui.fragment.detail.match

import app.ui2.ViewHelpers
import com.taltanix.bw.app.App
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.BetSlipManager
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.models.BaseTeam
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsContentParentRecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsMenu1RecyclerAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.odds.OddsMenu2RecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.mivenix.odds.data.enums.OddsScreen
import com.mivenix.odds.data.models.ApiOddsMarket
import com.mivenix.odds.data.models.ApiOddsScope
import com.mivenix.odds.data.models.ApiOddsValue
import databinding.MatchDetailChildOddsBinding
import app.config.FeatureFlags
import app.ui3.MultiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings as ChildViews
import app.util3.openOddsValueLink
import org.greenrobot.eventbus.ThreadMode
import app.remoteconfig2.RemoteConfigs
import androidx.appcompat.content.res.AppCompatResources
import app.viewmodel.MatchDetailViewModel

/**
 * Implements OnRefreshListener itself, so initViews can register this fragment as the swipeRefresh
 * listener.
 */
class MatchDetailChildOddsFragment : BaseChildFragment<MatchDetailChildOddsBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var baseHomeTeam: BaseTeam? = null
    private var baseAwayTeam: BaseTeam? = null
    private var matchId: String? = null
    private var parentViewModel: MatchDetailViewModel? = null
    private var menu1RecyclerAdapter: OddsMenu1RecyclerAdapter? = null
    private var menu2RecyclerAdapter: OddsMenu2RecyclerAdapter? = null
    private var oddsAdapter: OddsContentParentRecyclerAdapter? = null
    /**
     * Holds the list last handed to the market menu; it is replaced only when a rebuild finds at
     * least one market.
     */
    private var markets = ArrayList<ApiOddsMarket>()
    /**
     * Both selections stay null until setMarkets or setScopes picks the first entry or the user
     * taps one; setOdds does nothing while either is null.
     */
    private var selectedMarket: ApiOddsMarket? = null
    private var selectedScope: ApiOddsScope? = null

    public override fun getScreen(): Screen {
        return Screen.DETAIL_MATCH_ODDS
    }

    override fun getTabTitle(): String {
        return App.instance.getString(2131952522)
    }

    override fun initArguments() {
        super.initArguments()
        matchId = requireArguments().getString("ARG_MATCH")
        // The cast throws if either team argument is absent; getInstance always puts both.
        baseHomeTeam = requireArguments().getSerializable("ARG_TEAM_HOME") as BaseTeam
        baseAwayTeam = requireArguments().getSerializable("ARG_TEAM_AWAY") as BaseTeam
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to the parent fragment, so this tab reads the same match and odds that the
        // parent's view model loads.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(MatchDetailViewModel::class.java)
    }

    override fun initViews() {
        // The elvis with also builds an adapter only when the field is null, so a repeated
        // initViews keeps the existing adapter and its items.
        menu1RecyclerAdapter ?: OddsMenu1RecyclerAdapter(object : OddsMenu1RecyclerAdapter.OnClickInterface {
            override fun onClick(market: ApiOddsMarket) {
                selectedMarket = market
                // Picking a market rebuilds the scope menu, which resets selectedScope to that
                // market's first scope.
                setScopes()
            }
        }).also { menu1RecyclerAdapter = it }

        menu2RecyclerAdapter ?: OddsMenu2RecyclerAdapter(object : OddsMenu2RecyclerAdapter.OnClickInterface {
            override fun onClick(scope: ApiOddsScope) {
                selectedScope = scope
                setOdds()
            }
        }).also { menu2RecyclerAdapter = it }

        oddsAdapter ?: OddsContentParentRecyclerAdapter(
            object : OddsContentParentRecyclerAdapter.OnClickInterface {
                override fun onClick(value: ApiOddsValue, index: Int) {
                    val betSlipManager = BetSlipManager
                    // Comparing with true sends both a false and a null result to the link branch.
                    if (BetSlipManager.isBetSlipEnabled() == true) betSlipManager.toggleByValue(parentViewModel?.match, value)
                    else {
                        val context = requireContext()
                        val sport = getActiveSport()
                        val matchId = parentViewModel?.match?.id
                        val config = RemoteConfigs.getOddsRemoteConfig()
                        // Odds links stay disabled while the feature flag restricts them
                        val oddsRemoteConfig = if (FeatureFlags.oddsRestricted && !FeatureFlags.isOddsAllowed()) OddsRemoteConfig.DISABLED else config
                        openOddsValueLink(context, sport, OddsScreen.DETAIL_MATCH_ODDS, matchId, oddsRemoteConfig, value!!)
                    }
                }
            }, baseHomeTeam, baseAwayTeam, false, this
        ).also { oddsAdapter = it }

        binding?.apply {
            menu1RecyclerView?.adapter = menu1RecyclerAdapter
            menu2RecyclerView?.adapter = menu2RecyclerAdapter
            // The footer adapter is placed after the odds rows; oddsAdapter is non-null here
            // because it was created just above.
            oddsRecyclerView?.adapter = ConcatAdapter(oddsAdapter!!, footerSpanishAdapter)
            swipeRefresh?.setOnRefreshListener(this@MatchDetailChildOddsFragment)
        }

        (binding?.emptyState?.extra as TextView?)?.apply { setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(context, R.drawable.bg_empty_state), null, null) }
        (binding?.emptyState?.extra as TextView?)?.apply { text = getString(R.string.txt_odds_tab_empty_state_desc) }
        (binding?.emptyState?.extra as TextView?)?.apply { setPadding(0, 0, 0, ViewHelpers.dpToPx(this, 180f)) }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131558680, group, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131362171
        val emptyStateView = ChildViews.findChildViewById<View>(view, 2131362171)
        if (emptyStateView != null) {
            val emptyStateText = emptyStateView as TextView
            val emptyState = MultiHolder(25, emptyStateText, emptyStateText)
            id = 2131362251
            val contentContainer = ChildViews.findChildViewById(view, 2131362251) as LinearLayout?
            if (contentContainer != null) {
                id = 2131362761
                val menu1RecyclerView = ChildViews.findChildViewById(view, 2131362761) as RecyclerView?
                if (menu1RecyclerView != null) {
                    id = 2131362762
                    val menu2RecyclerView = ChildViews.findChildViewById(view, 2131362762) as RecyclerView?
                    if (menu2RecyclerView != null) {
                        id = 2131362884
                        val oddsRecyclerView = ChildViews.findChildViewById(view, 2131362884) as RecyclerView?
                        if (oddsRecyclerView != null) {
                            id = 2131363161
                            val swipeRefresh = ChildViews.findChildViewById(view, 2131363161) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                val root = view as RelativeLayout
                                // The binding is built only after every child view has been found;
                                // the first miss skips to the throw below.
                                binding = MatchDetailChildOddsBinding(root, emptyState, contentContainer, menu1RecyclerView, menu2RecyclerView, oddsRecyclerView, swipeRefresh)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id that was tried, so the message names the first view that was
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onTabSelected() {
        super.onTabSelected()
        AnalyticsWrapper.setUserProperty("feature_dm_odds", "visited")
    }

    override fun setViewsOnDataChange() {
        // Odds from the view model decide between the content container and the empty state.
        if (parentViewModel?.odds != null) {
            (binding?.emptyState?.target as TextView?)?.visibility = View.GONE
            binding?.contentContainer?.visibility = View.VISIBLE
            setMarkets()
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.emptyState?.target as TextView?)?.visibility = View.VISIBLE
            binding?.contentContainer?.visibility = View.GONE
        }

        // Runs in both branches, so the spinner started by onRefresh stops whether or not odds
        // arrived.
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Requires initViewModels to have run first, because parentViewModel is unwrapped with !!.
        parentViewModel!!.oddsLiveData.observe(viewLifecycleOwner) { setViewsOnDataChange() }
    }

    private fun setMarkets() {
        if (parentViewModel?.odds == null) return
        // Once a market is chosen, a data update keeps the current market and scope and only
        // reloads the table; the menus are not rebuilt from the new data.
        if (selectedMarket != null) {
            setOdds()
            return
        }
        val markets = ArrayList<ApiOddsMarket>()
        // Groups without a market are skipped. Each kept market is deselected and titled with its
        // group's tableGroupTitle. For example, three groups whose second has no market give two
        // markets, and the first is selected.
        for (oddsTableGroup in parentViewModel?.odds!!.oddsTableGroups!!) {
            if (oddsTableGroup.market == null) {
                val exception = Exception("Invalid market for ODDS tab in $matchId (${getActiveSport().name})")
                checkNotNull(exception)
            } else {
                oddsTableGroup.market!!.isSelected = false
                oddsTableGroup.market!!.title = oddsTableGroup.tableGroupTitle
                markets.add(oddsTableGroup.market!!)
            }
        }
        if (markets.isNotEmpty()) {
            this.markets = markets
            markets[0].isSelected = true
            menu1RecyclerAdapter!!.setItems(this@MatchDetailChildOddsFragment.markets)
            selectedMarket = this@MatchDetailChildOddsFragment.markets[0]
            setScopes()
        } else {
            // selectedMarket is still null on this path, so setOdds passes its guard only if a
            // scope is set and otherwise leaves the table unchanged.
            setOdds()
        }
    }

    private fun setScopes() {
        val scopes = ArrayList<ApiOddsScope>()
        // Only the first group whose market identifier matches the selected market supplies
        // scopes; the break ignores any later group with the same identifier.
        for (oddsTableGroup in parentViewModel?.odds!!.oddsTableGroups!!) {
            if (oddsTableGroup.market?.marketIdentifier == null) {
                val exception = Exception("ApiOddsMarketIdentifier is NULL for '${oddsTableGroup.market?.title}'")
                checkNotNull(exception)
            } else if (oddsTableGroup.market!!.marketIdentifier!! == selectedMarket!!.marketIdentifier) {
                for (table in oddsTableGroup.tables!!) {
                    table.oddsScope!!.isSelected = false
                    // For cricket, a table's own title replaces its scope title whenever the table
                    // has one.
                    if (getActiveSport() == Sport.CRICKET && table.tableTitle != null) {
                        table.oddsScope!!.title = table.tableTitle
                    }
                    scopes.add(table.oddsScope!!)
                }
                break
            }
        }
        // With no scopes, selectedScope keeps its previous value and the table is not reloaded
        // here.
        if (scopes.isNotEmpty()) {
            scopes[0].isSelected = true
            menu2RecyclerAdapter!!.setItems(scopes)
            selectedScope = scopes[0]
            setOdds()
        }
    }

    private fun setOdds() {
        // Tables are searched off the main thread; the adapter is updated through the handler
        lifecycleScope.launch(Dispatchers.Default) {
            // The odds data, market and scope must all be set before any table is searched.
            if (parentViewModel?.odds != null && selectedMarket != null && selectedScope != null) {
                for (oddsTableGroup in parentViewModel?.odds!!.oddsTableGroups!!) {
                    if (selectedMarket!!.marketIdentifier!! == oddsTableGroup.market?.marketIdentifier) {
                        for (table in oddsTableGroup.tables!!) {
                            // Every table whose scope matches posts an update; if several match,
                            // the last one posted is what the adapter shows.
                            if (selectedScope!!.scopeIdentifier!! == table.oddsScope!!.scopeIdentifier) {
                                // Adapter changes have to run on the main thread, so the result is
                                // posted through the handler instead of being set from the
                                // background coroutine.
                                handler.post {
                                    oddsAdapter?.setItems(table.rowGroups!!) }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        binding?.swipeRefresh?.setRefreshing(true)
        // Reloads with the match id taken from the view model, not the matchId argument;
        // setViewsOnDataChange later clears the refreshing state.
        parentViewModel?.loadMatch(getSport(), parentViewModel?.match?.id)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // Reloads only while the list is idle and not laying out; an event that arrives during a
        // scroll or layout pass is dropped.
        if (binding?.oddsRecyclerView != null && binding?.oddsRecyclerView?.isComputingLayout == false && binding?.oddsRecyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            setOdds()
        }
    }

    companion object {
        /**
         * Converts both teams to BaseTeam for the arguments; the !! calls throw if any team id,
         * name, category id or category name is null. ARG_SPORT_ID is stored, but initArguments
         * here does not read it.
         */
        fun getInstance(sportId: Int, matchId: String, homeTeam: Team, awayTeam: Team): MatchDetailChildOddsFragment {
            return MatchDetailChildOddsFragment().also {
                val homeBaseTeam = BaseTeam(homeTeam.teamId!!, homeTeam.teamName!!, homeTeam.categoryId!!, homeTeam.categoryName!!, homeTeam.isMale())
                val awayBaseTeam = BaseTeam(awayTeam.teamId!!, awayTeam.teamName!!, awayTeam.categoryId!!, awayTeam.categoryName!!, awayTeam.isMale())
                it.arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                    putString("ARG_MATCH", matchId)
                    putSerializable("ARG_TEAM_HOME", homeBaseTeam)
                    putSerializable("ARG_TEAM_AWAY", awayBaseTeam)
                }
            }
        }
    }
}
