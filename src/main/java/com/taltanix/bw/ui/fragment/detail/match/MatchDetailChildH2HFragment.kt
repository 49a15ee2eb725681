/*
 * Shows head-to-head data for one match as a tab with three views: the matches of each team and
 * the direct meetings between them. getInstance stores the match and team values in arguments, and
 * initArguments reads them back. callEndpointInMainInterval fetches an H2h response and posts it
 * into H2hViewModel.h2hData, whose observer stores it in data and redraws. The active value
 * decides which slice of data setViewsOnDataChange gives to MatchH2hParentAdapter; onClick and
 * both bus events change active and then redraw. The wh2h widget rows come from the
 * MatchDetailViewModel shared with the parent fragment and appear only in the H2H view.
 */
package com.taltanix.bw.ui.fragment.detail.match

import app.ui2.ViewHelpers
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.network.api.ResponseListener
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.h2h.H2h
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllForms
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllH2H
import com.taltanix.bw.ui.adapter.recyclerview.MatchH2hParentAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.widget.WidgetH2HAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.TeamOrder
import app.core.TeamOrderHelper
import app.ui.binding2.MatchDetailChildH2HBinding
import app.dispatch.DispatchAdapter as ResponseCallback
import http.enqueue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.setTabSelected
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import app.viewmodel.H2hViewModel
import app.viewmodel.MatchDetailViewModel

class MatchDetailChildH2HFragment : BaseChildFragment<MatchDetailChildH2HBinding>(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * HomeTeam is tied to tvTeam1, which shows the away team when the sport's order is not
     * FIRST_HOME.
     */
    enum class Active { HomeTeam, H2H, AwayTeam }

    companion object {
        /**
         * The teams are stored as Serializable under the same keys that initArguments reads back.
         */
        fun getInstance(sportId: Int, matchId: String?, pid: Int, team1: Team?, team2: Team?): MatchDetailChildH2HFragment {
            return MatchDetailChildH2HFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                    putString("ARG_MATCH", matchId)
                    putInt("ARG_PID", pid)
                    putSerializable("ARG_TEAM1", team1)
                    putSerializable("ARG_TEAM2", team2)
                }
            }
        }
    }

    /**
     * Fed the match lists of whichever tab is active, so its item count decides between the list
     * and the no-data text.
     */
    private val h2hAdapter = MatchH2hParentAdapter(this)
    /**
     * Holds the widget rows from the parent's match and is added to the list only for the H2H tab.
     */
    var wh2hAdapter: WidgetH2HAdapter = WidgetH2HAdapter(false, this)

    private var h2hViewModel: H2hViewModel? = null
    private var detaViewModel: MatchDetailViewModel? = null

    private var pid = 0
    private var matchId: String? = null
    var homeTeam: Team? = null
    var awayTeam: Team? = null

    var data: H2h? = null
    /**
     * Starts on the first team's tab and survives data updates, so a refresh redraws the same tab.
     */
    private var active = Active.HomeTeam

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val viewBinding = MatchDetailChildH2HBinding.inflate(inflater, group, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun initArguments() {
        super.initArguments()
        pid = requireArguments().getInt("ARG_PID")
        matchId = requireArguments().getString("ARG_MATCH")
        // The cast to non-null Team throws when the stored team is null.
        homeTeam = requireArguments().getSerializable("ARG_TEAM1") as Team
        awayTeam = requireArguments().getSerializable("ARG_TEAM2") as Team
    }

    override fun initViewModels() {
        super.initViewModels()

        // Shared with the parent match detail fragment
        detaViewModel = ViewModelProvider(requireParentFragment())[MatchDetailViewModel::class.java]

        // Scoped to this fragment, unlike the match view model obtained from the parent fragment
        // above.
        h2hViewModel = ViewModelProvider(this)[H2hViewModel::class.java]

    }

    override fun subscribeViewModels() {
        detaViewModel?.matchLiveData?.observe(viewLifecycleOwner) {
            wh2hAdapter.setItems(it?.wh2h, homeTeam, awayTeam)
        }

        // Each new response stops the spinner, replaces data and redraws both the list and the tab
        // buttons.
        h2hViewModel!!.h2hData.observe(viewLifecycleOwner) {
            binding!!.swipeRefresh.isRefreshing = false
            data = it
            setViewsOnDataChange()
            setButtons()
        }
    }

    /**
     * Loads nothing itself: it posts BusOnSwipeRefresh tagged with this class, and the spinner is
     * cleared when h2hData next emits.
     */
    override fun onRefresh() {
        binding!!.swipeRefresh.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildH2HFragment::class.java))
    }


    /**
     * With FIRST_HOME, tvTeam1 shows the home name and tvTeam2 the away name; otherwise the two
     * are swapped.
     */
    override fun initViews() {
        // The displayed team order depends on the sport
        binding?.tvTeam1?.text = if (TeamOrderHelper.getTeamOrder(getSport()) == TeamOrder.FIRST_HOME) homeTeam?.teamName else awayTeam?.teamName
        binding?.tvTeam2?.text = if (TeamOrderHelper.getTeamOrder(getSport()) == TeamOrder.FIRST_HOME) awayTeam?.teamName else homeTeam?.teamName

        binding?.tvH2h?.setOnClickListener(this)
        binding?.tvTeam2?.setOnClickListener(this)
        binding?.tvTeam1?.setOnClickListener(this)
        binding?.swipeRefresh?.setOnRefreshListener(this)

        binding?.layoutNoData?.tvNoData?.apply {
            text = getString(R.string.no_data_to_show)
            // The 180 dp bottom padding is converted to pixels for this view.
            setPadding(0, 0, 0, ViewHelpers.dpToPx(this, 180f))
        }
    }

    //==============================  VIEWS  ============================

    override fun setViewsOnDataChange() {
        // This first pass fills h2hAdapter with the data for the active tab.
        when (active) {
            Active.HomeTeam -> {
                // The team id is picked by the same order rule as tvTeam1, so the list matches its
                // label; that id is also passed as the second argument.
                h2hAdapter.setItems(
                    H2hViewModel.getMatchesForTeam(
                        data,
                        if (TeamOrderHelper.getTeamOrder(getSport()) == TeamOrder.FIRST_HOME) homeTeam?.teamId else awayTeam?.teamId
                    ),
                    if (TeamOrderHelper.getTeamOrder(getSport()) == TeamOrder.FIRST_HOME) homeTeam?.teamId else awayTeam?.teamId
                )
            }

            Active.H2H -> {
                val viewModel = h2hViewModel!!
                val list = ArrayList<ArrayList<Match>>()
                val h2h = data
                if (h2h != null) {
                    // An exception while grouping is printed, and list keeps whatever was added
                    // before it.
                    try {
                        if (h2h.head2Head.matches.isNotEmpty()) {
                            list.addAll(H2hViewModel.groupByStage(h2h.head2Head.matches))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The direct-meeting view passes no team id.
                h2hAdapter.setItems(list, null)
            }

            Active.AwayTeam -> {
                h2hAdapter.setItems(
                    H2hViewModel.getMatchesForTeam(
                        data,
                        if (TeamOrderHelper.getTeamOrder(getSport()) == TeamOrder.FIRST_HOME) awayTeam?.teamId else homeTeam?.teamId
                    ),
                    if (TeamOrderHelper.getTeamOrder(getSport()) == TeamOrder.FIRST_HOME) awayTeam?.teamId else homeTeam?.teamId
                )
            }
        }

        // This second pass builds a new ConcatAdapter on every redraw, with the footer always
        // last.
        when (active) {
            Active.HomeTeam -> {
                binding?.recyclerView?.adapter = ConcatAdapter(h2hAdapter, footerSpanishAdapter)
            }

            Active.H2H -> {
                // Places the widget rows above the grouped meetings.
                binding?.recyclerView?.adapter = ConcatAdapter(wh2hAdapter, h2hAdapter, footerSpanishAdapter)
            }

            Active.AwayTeam -> {
                binding?.recyclerView?.adapter = ConcatAdapter(h2hAdapter, footerSpanishAdapter)
            }
        }

        footerSpanishAdapter.setVisible()

        // Only h2hAdapter is counted, so widget rows and the footer alone still leave the no-data
        // text shown.
        binding?.recyclerView?.isVisible = h2hAdapter.itemCount > 0
        binding?.layoutNoData?.tvNoData?.isVisible = h2hAdapter.itemCount <= 0
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        val viewModel = h2hViewModel!!
        val homeTeamId = homeTeam?.teamId
        val awayTeamId = awayTeam?.teamId
        // postValue can be called from any thread, so the response can be delivered from whichever
        // thread the callback runs on.
        val responseInterface = ResponseListener { viewModel.h2hData.postValue(it as H2h?) }
        val call = ApiCalls.primaryService.getHeadToHead(LocaleHelper.language2, getSport().getBackendSport(), pid, homeTeamId, awayTeamId)
        call?.enqueue(ResponseCallback(26, responseInterface))
    }


    /**
     * A view that matches none of the three tabs leaves active unchanged but still redraws.
     */
    override fun onClick(view: View) {
        when (view) {
            binding!!.tvTeam1 -> active = Active.HomeTeam
            binding!!.tvH2h -> active = Active.H2H
            binding!!.tvTeam2 -> active = Active.AwayTeam
        }
        setButtons()
        setViewsOnDataChange()
    }

    /**
     * Marks exactly one of the three tabs as selected, the one matching active.
     */
    fun setButtons() {
        binding!!.tvTeam1.setTabSelected(active == Active.HomeTeam)
        binding!!.tvH2h.setTabSelected(active == Active.H2H)
        binding!!.tvTeam2.setTabSelected(active == Active.AwayTeam)
    }

    /**
     * Switches to the first team's tab when this event arrives; MAIN mode runs the view updates on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(b: BusOnSeeAllForms) {
        active = Active.HomeTeam
        setButtons()
        setViewsOnDataChange()
    }


    /**
     * Switches to the direct-meeting tab, redrawing the buttons and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(h: BusOnSeeAllH2H) {
        active = Active.H2H
        setButtons()
        setViewsOnDataChange()
    }

    override fun getTabTitle() = App.instance.getString(R.string.h2h)

    override fun getScreen(): Screen {
        return Screen.DETAIL_MATCH_H2H
    }

    override fun onTabSelected() {
        super.onTabSelected()

        // Sets the same user property again on every tab selection.
        AnalyticsWrapper.setUserProperty("feature_dm_h2h", "visited")

    }

}
