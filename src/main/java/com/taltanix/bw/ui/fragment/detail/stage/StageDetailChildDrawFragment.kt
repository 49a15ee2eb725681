/*
 * Shows a stage's knockout draw as a bracket list, with an upper tab row for match types and a
 * lower tab row for the rounds of the chosen match type. Data flows from
 * callEndpointInMainInterval through viewModel.items to the observer, which stores it in data and
 * calls setViewsOnDataChange. That method fills the tab rows through setMatchTypes and
 * setRoundTypes, then builds the list rows. Each tab row is filled only while its list (matchTypes
 * or roundTypes) is null, so setting a list to null makes its row get filled again. tab1Position
 * indexes data.draw, roundType filters the draws, and the adapter's arrow callbacks change rounds
 * through move().
 */
package com.taltanix.bw.ui.fragment.detail.stage

import com.taltanix.bw.app.App
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.models.child.Draw
import com.taltanix.bw.data.models.child.Event
import com.taltanix.bw.data.models.shared.StageDrawRawData
import com.taltanix.bw.ui.adapter.recyclerview.StageDrawRecyclerAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.api.ApiCalls
import app.ui.binding2.StageDetailChildDrawBinding
import app.notification.LocaleHelper as LocaleUtils
import app.dispatch.DispatchAdapter
import http.enqueue
import app.network.api.ResponseListener as ResponseInterface
import app.matchstats.StageDrawUtils
import app.viewmodel.SportViewModel

class StageDetailChildDrawFragment: BaseChildFragment<StageDetailChildDrawBinding>(), SwipeRefreshLayout.OnRefreshListener {
    
    companion object {
        /**
         * Puts the sport id and stage id into the arguments bundle; initArguments reads back only
         * ARG_STAGE, and a null stage id makes setViewsOnDataChange show the no-data text.
         */
        fun getInstance(id: Int, stageId: String?): StageDetailChildDrawFragment {
            val drawFragment = StageDetailChildDrawFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", id)
            args.putString("ARG_STAGE", stageId)
            drawFragment.arguments = args
            return drawFragment
        }
    }

    private var stageId: String? = null
    private var viewModel: SportViewModel? = null

    /**
     * Event type ids, one per upper tab; null means the upper row has not been filled for the
     * current view yet.
     */
    private var matchTypes: List<Int>? = null
    /**
     * Round type ids for the draw at tab1Position; set back to null when a match tab is picked, so
     * the lower row is filled again for that draw.
     */
    private var roundTypes: List<Int>? = null

    private var data: StageDrawRawData? = null
    
    private var adapter: StageDrawRecyclerAdapter? = null
    /**
     * Selected values; roundType is compared with each draw's roundType to choose which events are
     * listed.
     */
    private var matchType: Int? = null
    private var roundType: Int? = null
    /**
     * Selected tab indexes; tab1Position also indexes data.draw, and tab2Position decides which
     * adapter navigation flags are on.
     */
    private var tab1Position = 0
    private var tab2Position = 0
    private var allowResetHighlight = true
    
    override fun getTabTitle(): String = App.instance.getString(R.string.draw)
    override fun getScreen() = Screen.DETAIL_STAGE_DRAW

    override fun initArguments() {
        super.initArguments()
        stageId = requireArguments().getString("ARG_STAGE")
    }

    override fun initViewModels() {
        super.initViewModels()
        viewModel = ViewModelProvider(this)[SportViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = StageDetailChildDrawBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    override fun initViews() {
        setTabsWithoutViewpager(binding!!.tabLayout1, 1)
        setTabsWithoutViewpager(binding!!.tabLayout2, 0)

        // The adapter is created only once and kept in a field that onDestroyView does not clear,
        // so a new view reuses it.
        if (adapter == null) {
            adapter = StageDrawRecyclerAdapter(object: StageDrawRecyclerAdapter.NavigationInterface {
                override fun moveLeft(event: ArrayList<Event>?) {
                    // The position comes from the current roundType: with roundTypes [1,2,3] and
                    // roundType 2, pos is 1, so tab2Position becomes 0 and roundType 1; at pos 0
                    // nothing happens. The old tab is unhighlighted before tab2Position changes.
                    val pos = roundTypes!!.indexOf(roundType!!)
                    if (pos > 0) {
                        setTabState(binding!!.tabLayout2, tab2Position, false, false)
                        tab2Position = pos - 1
                        roundType = roundTypes!![tab2Position]
                        move()
                    }
                }
    
                override fun moveRight(event: ArrayList<Event>?) {
                    // Same as moveLeft in the other direction; at the last round (pos equal to
                    // size minus one) nothing happens.
                    val pos = roundTypes!!.indexOf(roundType!!)
                    if (pos < roundTypes!!.size - 1) {
                        setTabState(binding!!.tabLayout2, tab2Position, false, false)
                        tab2Position = pos + 1
                        roundType = roundTypes!![tab2Position]
                        move()
                    }
                }
            })
        }

        // The ConcatAdapter puts the footer adapter's rows after the bracket rows.
        binding!!.recyclerView.adapter = ConcatAdapter(adapter, footerSpanishAdapter)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun subscribeViewModels() {
        // Each response replaces data and redraws; tab rows whose lists are already set are not
        // filled again.
        viewModel!!.items.observe(viewLifecycleOwner) { rawData: StageDrawRawData? ->
            data = rawData
            setViewsOnDataChange()
        }
    }
    
    private fun setMatchTypes() {
        try {
            // Runs only on the first call with data per view; an existing matchType is kept, and
            // an empty type list leaves it null.
            if (matchTypes == null && data != null) {
                matchTypes = StageDrawUtils.collectEventTypeIds(data!!)
                if (matchType == null) {
                    matchType = if (matchTypes!!.isNotEmpty()) matchTypes!![0] else null
                }
                // With fewer than two match types the upper row is hidden and no tabs or listener
                // are added.
                if (matchTypes!!.size < 2) {
                    binding!!.tabLayout1.setVisibility(View.GONE)
                } else {
                    for (type in matchTypes!!) {
                        binding!!.tabLayout1.addTab(
                            binding!!.tabLayout1.newTab().setText(StageDrawRawData.getMatchTypeTextValue(type))
                        )
                    }
                    // Removing earlier listeners first means one tab change calls onTabSelected
                    // once.
                    binding!!.tabLayout1.clearOnTabSelectedListeners()
                    binding!!.tabLayout1.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab) {}
        
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            // Stores the tab index and clears roundTypes, so the redraw fills the
                            // lower row again with the rounds of the new draw; roundType and
                            // tab2Position keep their values.
                            matchType = matchTypes!![tab.position.also { tab1Position = it }]
                            roundTypes = null
                            setTabState(binding!!.tabLayout1, tab1Position, true, true)
                            setViewsOnDataChange()
                            scrollOnTop(binding!!.recyclerView)
                        }
        
                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            setTabState(binding!!.tabLayout1, tab1Position, false, true)
                        }
                    })
                    // Every tab is unhighlighted first, then only the selected one is highlighted.
                    for (index in 0 until  matchTypes!!.size) {
                        setTabState(binding!!.tabLayout1, index, false, true)
                    }
                    setTabState(binding!!.tabLayout1, tab1Position, true, true)
                }
            }
        } catch (ex: Exception) {
            checkNotNull(ex)
        }
    }

    private fun setRoundTypes() {
        try {
            if (roundTypes == null && data != null) {
                // Rounds come from the draw at tab1Position, so the upper selection must be set
                // before this runs.
                roundTypes = StageDrawUtils.collectRoundTypesAt(tab1Position, data!!)

                if (roundType == null) {
                    roundType = if (roundTypes!!.isNotEmpty()) roundTypes!![0] else null
                }

                if (roundTypes!!.isNotEmpty()) {
                    // Old tabs are removed because this branch runs again after each match type
                    // change.
                    binding?.tabLayout2?.removeAllTabs()
                    for (type in roundTypes!!) {
                        binding?.tabLayout2?.addTab(
                            binding!!.tabLayout2.newTab().setText(Draw.getRoundTypeTextValue(type))
                        )
                    }

                    // Posted so the scroll and the showing of the layout and list happen after the
                    // new tabs are laid out.
                    binding!!.tabLayout2.post {
                        binding?.tabLayout2?.setScrollPosition(tab2Position, 0f, true)
                        binding?.linearLayout?.setVisibility(View.VISIBLE)
                        binding?.recyclerView?.setVisibility(View.VISIBLE)
                    }

                    binding?.tabLayout2?.clearOnTabSelectedListeners()
                    binding?.tabLayout2?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab) {}
    
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            roundType = roundTypes!![tab.position.also { tab2Position = it }]
                            setTabState(binding?.tabLayout2, tab2Position, true, false)
                            setViewsOnDataChange()
                            scrollOnTop(binding!!.recyclerView)
                        }
    
                        override fun onTabUnselected(tab: TabLayout.Tab) {
                            setTabState(binding?.tabLayout2, tab2Position, false, false)
                        }
                    })
                }
            }
            // Runs on every call, even when the tabs are not filled again, so the highlight
            // follows tab2Position after move() or a tab change.
            if (roundTypes != null) {
                for (index in 0 until  roundTypes!!.size) {
                    setTabState(binding?.tabLayout2, index, false, false)
                }
                setTabState(binding?.tabLayout2, tab2Position, true, false)
            }
        } catch (ex: Exception) {
            checkNotNull(ex)
        }
    }

    /**
     * Clearing both lists makes the next view fill its new tab rows again; positions and selected
     * types are kept, so the same tabs come back selected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        matchTypes = null
        roundTypes = null
    }

    /**
     * Shows the refresh spinner and requests the draw again; setViewsOnDataChange stops the
     * spinner in both of its branches.
     */
    override fun onRefresh() {
        binding!!.swipeRefreshLayout.setRefreshing(true)
        callEndpointInMainInterval()
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        val viewModel = viewModel!!
        val sport = getSport()
        // postValue hands the response to viewModel.items, whose observer then stores it and
        // redraws.
        val responseInterface = ResponseInterface { viewModel.items.postValue(it as StageDrawRawData?) }
        ApiCalls.primaryService.getStageDraw(LocaleUtils.language2, sport.getBackendSport(), stageId)
            .enqueue(DispatchAdapter(26, responseInterface))
    }
    
    override fun setViewsOnDataChange() {
        // Any of no response, no draw list or no stage id shows the no-data text instead of the
        // list.
        if (data == null || data!!.draw == null || stageId == null) {
            binding!!.noDataText.setVisibility(View.VISIBLE)
            binding!!.recyclerView.setVisibility(View.GONE)
            binding!!.swipeRefreshLayout.setRefreshing(false)
        } else {
            binding!!.noDataText.setVisibility(View.GONE)
            binding!!.recyclerView.setVisibility(View.VISIBLE)
            // Tabs are set up before the rows because the code below reads tab1Position, roundType
            // and roundTypes.
            setMatchTypes()
            setRoundTypes()
            if (adapter != null) {
                val rawData = data
                val items = ArrayList<StageDrawRecyclerAdapter.Item>()
                try {
                    // Even entries of a round become top cells, odd entries bottom cells of the bracket
                    if (rawData != null && rawData.draw != null) {
                        // Only draws whose roundType equals the selected roundType and that have
                        // events add rows.
                        val draws = rawData.draw!![tab1Position].draws!!
                        for (i in 0 until draws.size) {
                            val draw = draws[i]
                            if (draw.events != null && draw.events!!.isNotEmpty() && draw.roundType == roundType) {
                                val events = draw.events!!
                                for (index in 0 until events.size) {
                                    val eventGroup = events[index]
                                    Log.d(
                                        "StageDrawConverter",
                                        "convert: #" + index + " " + eventGroup.getOrNull(0)?.teams?.getOrNull(0)?.teamName + " | "
                                            + eventGroup.getOrNull(0)?.teams?.getOrNull(1)?.teamName + " " + eventGroup.size
                                    )
                                    // A bottom row is added only when its group's first entry is
                                    // not empty, and it always uses arrow TWO.
                                    if (index % 2 != 0) {
                                        if (eventGroup.isNotEmpty() && eventGroup[0].isNotEmpty()) {
                                            items.add(
                                                StageDrawRecyclerAdapter.Item(
                                                    eventGroup,
                                                    StageDrawRecyclerAdapter.Type.VIEW_TYPE_EVENT_BOTTOM,
                                                    StageDrawRecyclerAdapter.RightArrow.TWO
                                                )
                                            )
                                        }
                                    } else {
                                        // A top row gets arrow TWO only if the next group exists
                                        // and its first entry is not empty. With three groups,
                                        // index 0 gets TWO when group 1 qualifies, and index 2
                                        // gets ONE because there is no index 3.
                                        var arrow = StageDrawRecyclerAdapter.RightArrow.ONE
                                        if (index + 1 < events.size) {
                                            val nextGroup = events[index + 1]
                                            if (nextGroup.isNotEmpty() && nextGroup[0].isNotEmpty()) {
                                                arrow = StageDrawRecyclerAdapter.RightArrow.TWO
                                            }
                                        }
                                        items.add(
                                            StageDrawRecyclerAdapter.Item(
                                                eventGroup,
                                                StageDrawRecyclerAdapter.Type.VIEW_TYPE_EVENT_TOP,
                                                arrow
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // A spacer row always ends the list, even when no draw matched.
                    items.add(
                        StageDrawRecyclerAdapter.Item(
                            null,
                            StageDrawRecyclerAdapter.Type.VIEW_TYPE_SPACER,
                            StageDrawRecyclerAdapter.RightArrow.ONE
                        )
                    )
                } catch (ex: Exception) {
                    checkNotNull(ex)
                }
                // The flags switch left and right navigation: with three rounds and tab2Position 0
                // they are false and true.
                adapter!!.setItems(
                    items,
                    tab2Position > 0,
                    tab2Position < roundTypes!!.size - 1
                )
            }
            footerSpanishAdapter.setVisible()
            binding!!.swipeRefreshLayout.setRefreshing(false)
        }
    }
    
    /**
     * Selecting the tab at tab2Position calls the lower row's onTabSelected, which sets roundType
     * and redraws the list.
     */
    private fun move() {
        allowResetHighlight = false
        binding!!.tabLayout2.selectTab(binding!!.tabLayout2.getTabAt(tab2Position),
            true
        )
        scrollOnTop(binding!!.recyclerView)
    }

}
