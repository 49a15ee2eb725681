/*
 * Shows match or season statistics for a match in one RecyclerView by swapping between two
 * ConcatAdapter chains according to the shared view model's selectedMenu. The MatchStatsViewModel
 * comes from the parent fragment, so it must be initialised before initViews and
 * subscribeViewModels read selectedMenu. LiveData observers fill one section adapter each, and
 * every fill ends in setViewsOnDataChange, which stops the refresh spinner. The buttons and the
 * two EventBus events all go through switchLevel1, which stores the menu, starts a background
 * rebuild and re-attaches the matching adapter chain.
 */
package com.taltanix.bw.ui.fragment.detail.match

import kotlinx.coroutines.Dispatchers
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.notification.AnalyticsWrapper
import app.ui.binding2.MatchDetailChildStatsBinding
import app.util.setVisibleIf
import app.viewmodel.MatchStatsViewModel

import com.taltanix.bw.R
import com.taltanix.bw.data.enums.MenuStatsLevel1Enum
import com.taltanix.bw.root.data.models.bus.BusEventOnSeeAllMatchStats
import com.taltanix.bw.root.data.models.bus.BusEventOnSeeAllSeasonStats
import com.taltanix.bw.ui.adapter.recyclerview.MatchStatsParentRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


class MatchDetailChildStatsFragment : BaseChildFragment<MatchDetailChildStatsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until initViewModels runs; while null, setAdapter attaches nothing and switchLevel1
     * only refreshes the adapter and buttons.
     */
    private var statViewModel: MatchStatsViewModel? = null

    /**
     * Backs the single match section; every other section adapter below belongs to the season
     * chain.
     */
    private val statAdapter = MatchStatsParentRecyclerAdapter(this)
    /**
     * Each season adapter holds one section, and its position in seasonTeamConcatAdapter sets
     * where that section appears on screen.
     */
    private val seasonTopStatsAdapter = MatchStatsParentRecyclerAdapter(this)

    private val seasonGoalsScoredInAdapter = MatchStatsParentRecyclerAdapter(this)
    private val seasonGoalsScoredByAdapter = MatchStatsParentRecyclerAdapter(this)
    private val seasonGoalTypesAdapter = MatchStatsParentRecyclerAdapter(this)
    private val seasonShotsAdapter = MatchStatsParentRecyclerAdapter(this)
    private val seasonPenaltiesAdapter = MatchStatsParentRecyclerAdapter(this)
    private val seasonDisciplineAdapter = MatchStatsParentRecyclerAdapter(this)
    private val seasonOtherStatsAdapter = MatchStatsParentRecyclerAdapter(this)

    // adapters for teamStats
    private val matchTeamConcatAdapter = ConcatAdapter(
        statAdapter,
        footerSpanishAdapter
    )

    /**
     * Sections appear top to bottom in this order with footerSpanishAdapter last; the same footer
     * instance also ends the match chain, which works because only one chain is attached to the
     * recycler at a time.
     */
    private val seasonTeamConcatAdapter = ConcatAdapter(
        seasonTopStatsAdapter,
        seasonGoalsScoredInAdapter,
        seasonGoalsScoredByAdapter,
        seasonGoalTypesAdapter,
        seasonShotsAdapter,
        seasonPenaltiesAdapter,
        seasonDisciplineAdapter,
        seasonOtherStatsAdapter,
        footerSpanishAdapter
    )


    override fun getTabTitle(): String = App.instance.getString(2131952950)

    override fun getScreen(): Screen = Screen.DETAIL_MATCH_STATISTIC


    /***************************** INIT ****************************************/

    /**
     * Init ViewModel
     */
    override fun initViewModels() {
        super.initViewModels()

        // Scoped to the parent fragment, so every child of that parent shares one instance and its
        // selectedMenu; requireParentFragment throws IllegalStateException if there is no parent
        // fragment.
        statViewModel = ViewModelProvider(requireParentFragment())[MatchStatsViewModel::class.java]
    }

    /**
     * Init Views
     */
    override fun initViews() {
        // This fragment is the listener, so a swipe calls onRefresh below.
        binding?.refresh?.setOnRefreshListener(this)

        // Match Button
        binding?.matchButTextView?.setOnClickListener { onMatchButtonClick(it) }

        // Season Button
        binding?.seasonButTextView?.setOnClickListener { onSeasonButtonClick(it) }

        // Adapters
        setAdapter()
        // Draws the initial state from whatever selectedMenu the shared view model already holds;
        // with null, no adapter is attached and both buttons receive false.
        setButtons()
    }


    /***************************** CLICK EVENTS *******************************/

    private fun onMatchButtonClick(view: View) {
        switchLevel1(MenuStatsLevel1Enum.MATCH)
    }

    private fun onSeasonButtonClick(view: View) {
        switchLevel1(MenuStatsLevel1Enum.SEASON)
    }


    /**
     * Subscribe ViewModels
     */
    override fun subscribeViewModels() {
        // Data observers
        statViewModel?.matchStatsLive?.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        // Each stream fills exactly one section adapter, whatever its property name suggests; for
        // example seasonsLive feeds the top-stats section and reportLive the "other stats"
        // section.
        statViewModel?.statsItemsLive?.observe(viewLifecycleOwner) { applyMatchStats(it) }
        statViewModel?.seasonsLive?.observe(viewLifecycleOwner) { applySeasonTopStats(it) }
        statViewModel?.commentsLive?.observe(viewLifecycleOwner) { applySeasonGoalsScoredIn(it) }
        statViewModel?.profileLive?.observe(viewLifecycleOwner) { applySeasonGoalsScoredBy(it) }
        statViewModel?.replyLive?.observe(viewLifecycleOwner) { applySeasonGoalTypes(it) }
        statViewModel?.newsLive?.observe(viewLifecycleOwner) { applySeasonShots(it) }
        statViewModel?.stageNewsLive?.observe(viewLifecycleOwner) { applySeasonPenalties(it) }
        statViewModel?.teamNewsLive?.observe(viewLifecycleOwner) { applySeasonDiscipline(it) }
        statViewModel?.reportLive?.observe(viewLifecycleOwner) { applySeasonOtherStats(it) }
    }


    /***************************** EVENT BUS ************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(event: BusEventOnSeeAllMatchStats) {

        // Switches only when the menu is different, so a repeated event does not relaunch the
        // rebuild; with a null view model the comparison is true, and switchLevel1 then only
        // resets the adapter and buttons.
        if (statViewModel?.selectedMenu != MenuStatsLevel1Enum.MATCH) {
            switchLevel1(MenuStatsLevel1Enum.MATCH)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(event: BusEventOnSeeAllSeasonStats) {

        if (statViewModel?.selectedMenu != MenuStatsLevel1Enum.SEASON) {
            switchLevel1(MenuStatsLevel1Enum.SEASON)
        }
    }


    /***************************** LOGIC *************************************/

    /**
     * Switch Level1 Menu
     */
    private fun switchLevel1(menu: MenuStatsLevel1Enum) {

        statViewModel?.let {

            // Set before launching and before setAdapter, because setAdapter and setButtons read
            // selectedMenu to choose the chain.
            it.selectedMenu = menu

            when (menu) {

                MenuStatsLevel1Enum.MATCH -> {

                    // Runs on Dispatchers.Default inside viewModelScope, so the rebuild continues
                    // if the fragment's view is destroyed meanwhile.
                    it.viewModelScope.launch(Dispatchers.Default) { it.buildMatchStatsItems() }
                }

                MenuStatsLevel1Enum.SEASON -> {

                    it.viewModelScope.launch(Dispatchers.Default) { it.updateSeasonItems() }
                }
            }
        }

        // Runs immediately without waiting for the launched work, so the chosen chain shows its
        // current items until the observers deliver new ones.
        setAdapter()
        setButtons()
    }


    private fun setAdapter() {

        // A null menu leaves whatever adapter is already attached in place.
        when (statViewModel?.selectedMenu) {

            MenuStatsLevel1Enum.MATCH -> binding?.recycler?.adapter = matchTeamConcatAdapter

            MenuStatsLevel1Enum.SEASON -> binding?.recycler?.adapter = seasonTeamConcatAdapter

            null -> {}
        }
    }

    private fun setButtons() {

        // Each button gets true only when its own menu is the selected one; when selectedMenu is
        // null, both get false.
        setVisibleIf(binding?.matchButTextView, statViewModel?.selectedMenu == MenuStatsLevel1Enum.MATCH)

        setVisibleIf(binding?.seasonButTextView, statViewModel?.selectedMenu == MenuStatsLevel1Enum.SEASON)
    }


    override fun onRefresh() {
        // Sets the spinner explicitly; it is cleared again in setViewsOnDataChange once any
        // observed list arrives.
        binding?.refresh?.isRefreshing = true
        // Posts the fragment's Class object itself as the event, not an instance of a bus event
        // class.
        EventBus.getDefault().post(MatchDetailChildStatsFragment::class.java)
    }


    private fun onLoadingChanged(isLoading: Boolean?) {
        // The isLoading value is not used; the image row is visible only when hasTwoTeamStats is
        // exactly true, so false or a null view model hides it.
        binding?.layoutImage?.visibility =
            if (statViewModel?.hasTwoTeamStats == true) View.VISIBLE else View.GONE

        // Re-applies the adapter and buttons, since selectedMenu may have been changed on the
        // shared view model by another child of the parent.
        setAdapter()
        setButtons()
    }


    private fun applyMatchStats(matchStatsWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        // The !! means a null list from the view model throws NullPointerException instead of
        // clearing the section; the same holds for every apply method below.
        statAdapter.items = matchStatsWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonTopStats(topStatWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonTopStatsAdapter.items = topStatWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonGoalsScoredIn(goalScoredInWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonGoalsScoredInAdapter.items = goalScoredInWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonGoalsScoredBy(goalScoredByWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonGoalsScoredByAdapter.items = goalScoredByWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonGoalTypes(goalTypesWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonGoalTypesAdapter.items = goalTypesWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonShots(shotsWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonShotsAdapter.items = shotsWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonPenalties(penaltiesWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonPenaltiesAdapter.items = penaltiesWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonDiscipline(disciplineWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonDisciplineAdapter.items = disciplineWrappers!!
        setViewsOnDataChange()
    }

    private fun applySeasonOtherStats(otherStatsWrappers: ArrayList<MatchStatsParentRecyclerAdapter.AdapterItem>?) {
        seasonOtherStatsAdapter.items = otherStatsWrappers!!
        setViewsOnDataChange()
    }


    override fun onTabSelected() {
        super.onTabSelected()
        // Called on every selection, so the property is set again each time the tab is shown.
        AnalyticsWrapper.setUserProperty("feature_dm_stats", "visited")
    }


    override fun setViewsOnDataChange() {
        footerSpanishAdapter.setVisible()
        // Every apply method ends here, so the first section that arrives after a swipe stops the
        // spinner, even if other sections are still pending.
        binding?.refresh?.isRefreshing = false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558684, container, false)

        // id of the view that is checked next; reported if it is missing
        var id = R.id.image_two_teams_ll
        // id always holds the ID of the view being checked, so when a lookup fails, control drops
        // out of the nested ifs with that ID; for example, if the recycler is missing, id equals
        // R.id.recycler_recycler_view at the throw.
        val imageTwoTeamsLl = ViewBindings.findChildViewById(view, id) as LinearLayout?
        if (imageTwoTeamsLl != null) {
            id = R.id.text_status_text_view
            val textStatusTextView = ViewBindings.findChildViewById(view, id) as TextView?
            if (textStatusTextView != null) {
                id = R.id.recycler_recycler_view
                val recyclerRecyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerRecyclerView != null) {
                    id = R.id.refresh_swipe_refresh_layout
                    val refreshSwipeRefreshLayout = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                    if (refreshSwipeRefreshLayout != null) {
                        id = R.id.scroll_nested_scroll_view
                        val scrollNestedScrollView = ViewBindings.findChildViewById(view, id) as NestedScrollView?
                        if (scrollNestedScrollView != null) {
                            id = R.id.match_but_text_view
                            val matchButTextView = ViewBindings.findChildViewById(view, id) as TextView?
                            if (matchButTextView != null) {
                                id = R.id.season_but_text_view
                                val seasonButTextView = ViewBindings.findChildViewById(view, id) as TextView?
                                if (seasonButTextView != null) {
                                    // The inflated root must be a RelativeLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val root = view as RelativeLayout
                                    binding = MatchDetailChildStatsBinding(
                                        root,
                                        imageTwoTeamsLl,
                                        recyclerRecyclerView,
                                        refreshSwipeRefreshLayout,
                                        matchButTextView,
                                        seasonButTextView
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views was not found; the exception message
        // names the resource of the first missing one.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {

        /**
         * Creates new instance of fragment
         *
         * @param sportId current sport
         * @return MatchDetailChildStatsFragment
         */
        fun getInstance(sportId: Int): MatchDetailChildStatsFragment {
            val fragment = MatchDetailChildStatsFragment()

            val bundle = Bundle()
            // The sport id is stored under "ARG_SPORT_ID" in the arguments bundle, so it survives
            // when the system recreates the fragment.
            bundle.putInt("ARG_SPORT_ID", sportId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
