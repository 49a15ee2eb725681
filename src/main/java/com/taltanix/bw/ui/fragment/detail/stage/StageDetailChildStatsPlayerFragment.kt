/*
 * Shows a stage's player statistics as a stack of tables, with one StatsAdapter per stat in the
 * selected group, all joined in a ConcatAdapter. The stage id comes from the arguments and the
 * data from the parent fragment's StageOddsViewModel. Each emitted stage goes to
 * setViewsOnDataChange, which builds the tables on a background dispatcher and then posts the
 * adapter and the group label to the views. The adapters field works as the cache: a
 * pull-to-refresh or a matching BusOnStatsPlayerChanged event sets it to null, so the next build
 * uses the new data or group.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout


import app.ui.binding2.TeamDetailChildStatsPlayerBinding
import app.core.MatchNavigator
import app.viewmodel.StageOddsViewModel

import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.root.data.enums.StageStatsEnum
import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import com.taltanix.bw.root.data.models.bus.BusOnStatsPlayerChanged
import com.taltanix.bw.root.data.models.stats.StageStats
import com.taltanix.bw.ui.adapter.recyclerview.StatsAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StageDetailChildStatsPlayerFragment :
    BaseChildFragment<TeamDetailChildStatsPlayerBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until initViewModels runs, so every use goes through a safe call.
     */
    private var stageParentViewModel: StageOddsViewModel? = null
    private var stageId: String? = null
    /**
     * Player stats from the latest stage emission; while this is null, setViewsOnDataChange builds
     * nothing.
     */
    private var data: ArrayList<StageStats>? = null
    /**
     * Decides which stats get a table and which label text is shown; only a matching bus event
     * changes it.
     */
    private var activeGroup: StatsPlayerGroupEnum = StatsPlayerGroupEnum.ALL_STATS

    /*
     * Adapters & VIEWS
     * ****************************************************************************
     * */
    @Volatile
    private var adapters: ArrayList<StatsAdapter>? = null
    /**
     * The last finished ConcatAdapter; it outlives the view so restoreViews can reattach it when
     * the view is recreated. A null adapters field means the tables must be rebuilt.
     */
    private var concatAdapter: ConcatAdapter? = null

    override fun getTabTitle(): String
        = App.instance.getString(R.string.player_stats)

    override fun getScreen(): Screen = Screen.DETAIL_STAGE_PLAYER_STATS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        transitionContext: Bundle?
    ): View {
        val inflated = TeamDetailChildStatsPlayerBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun initArguments() {
        super.initArguments()
        // Read with the same key that getInstance stores.
        stageId = requireArguments().getString("ARG_STAGE")
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to the parent fragment, so this child shares the parent's stage data and its
        // loadStages call.
        stageParentViewModel = ViewModelProvider(requireParentFragment())[StageOddsViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view; when stageLive is
        // null, nothing is observed.
        stageParentViewModel?.let { vm ->
            vm.stageLive?.observe(viewLifecycleOwner) { this.onStageChanged(it) }
        }
    }

    override fun initViews() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.groupButton?.setOnClickListener { onStatsButtonClick(this, it) }
        // On the first view creation this does nothing, because concatAdapter is still null.
        restoreViews()
    }

    private fun onStageChanged(it: Stage) {
        // Every stage emission replaces the data. Tables are rebuilt only when no adapters are
        // cached, such as after a refresh, and the refresh spinner is stopped.
        data = it.pStats
        setViewsOnDataChange()
        binding?.refreshLayout?.isRefreshing = false
    }

    private fun restoreViews() {
        concatAdapter?.let {
            binding?.recyclerView?.adapter = it
            setActiveGroupView()
        }
    }

    @Synchronized
    override fun setViewsOnDataChange() {
        // First, prepare stats tables data.
        if (data != null && adapters == null) {
            lifecycleScope.launch(Dispatchers.Default) {
                setConcatAdapter()
                // Views are updated through handler.post and not from the Default dispatcher that
                // built the tables.
                handler.post {
                    binding?.recyclerView?.adapter = concatAdapter
                    setActiveGroupView()
                }
            }
        }
    }

    /**
     * Check is stats player's group contain stats
     */
    private fun isStatsInSelectedGroup(sse: StageStatsEnum): Boolean =
        when (activeGroup) {
            // For ALL_STATS the stat itself is not checked.
            StatsPlayerGroupEnum.ALL_STATS -> StatsPlayerGroupEnum.isAllStats()
            StatsPlayerGroupEnum.ATTACKING -> StatsPlayerGroupEnum.isAttacking(sse)
            StatsPlayerGroupEnum.DEFENDING -> StatsPlayerGroupEnum.isDefending(sse)
            StatsPlayerGroupEnum.GOALKEEPERS -> StatsPlayerGroupEnum.isGoalkeepers(sse)
            StatsPlayerGroupEnum.DISCIPLINE -> StatsPlayerGroupEnum.isDiscipline(sse)
            StatsPlayerGroupEnum.OTHER_STATS -> StatsPlayerGroupEnum.isOtherStats(sse)
        }

    private suspend fun setConcatAdapter() {
        withContext(Dispatchers.Default) {
            val list = ArrayList<StatsAdapter>()
            // Assigned before the loop so the identity check at the end can detect whether refresh
            // or a group change replaced or cleared adapters during the build.
            adapters = list
            for (stats in data!!) {
                // Stats with no name are skipped because the group filter needs a StageStatsEnum.
                stats.name?.let {
                    // For example, with ATTACKING active and three stats, one nameless and one
                    // that isAttacking accepts, only one table is built.
                    if (isStatsInSelectedGroup(it)) {
                        val adapter = StatsAdapter(true, true, this@StageDetailChildStatsPlayerFragment)
                        adapter.setItems(StatsAdapter.convert(stats.name, stats))
                        list.add(adapter)
                    }
                }
            }
            // A build whose list is no longer current is discarded, so stale tables never replace
            // concatAdapter.
            if (adapters === list) concatAdapter = ConcatAdapter(list)
        }
    }

    override fun onRefresh() {
        binding?.refreshLayout?.isRefreshing = true
        // Clearing the cache lets the next stage emission rebuild the tables; onStageChanged stops
        // the spinner.
        adapters = null
        stageParentViewModel?.loadStages(getSport(), stageId)
    }

    private fun setActiveGroupView() {
        when (activeGroup) {
            StatsPlayerGroupEnum.ALL_STATS -> binding?.groupText?.text =
                requireContext().getString(R.string.all_stats)
            StatsPlayerGroupEnum.ATTACKING -> binding?.groupText?.text =
                requireContext().getString(R.string.attack)
            StatsPlayerGroupEnum.DEFENDING -> binding?.groupText?.text =
                requireContext().getString(R.string.defence)
            StatsPlayerGroupEnum.GOALKEEPERS -> binding?.groupText?.text =
                requireContext().getString(R.string.goalkepers)
            StatsPlayerGroupEnum.DISCIPLINE -> binding?.groupText?.text =
                requireContext().getString(R.string.discipline)
            StatsPlayerGroupEnum.OTHER_STATS -> binding?.groupText?.text =
                requireContext().getString(R.string.other_stats)
        }
    }

    companion object {
        /*
         * Methods
         * ****************************************************************************
         * */
        fun getInstance(
            sport: Int,
            id: String?
        ): StageDetailChildStatsPlayerFragment =
            StageDetailChildStatsPlayerFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sport)
                    putString("ARG_STAGE", id)
                }
            }

        /**
         * The view parameter is unused; without a stage id, nothing opens.
         */
        private fun onStatsButtonClick(fragment: StageDetailChildStatsPlayerFragment, view: View) {
            fragment.stageId?.let { stgId ->
                MatchNavigator.showPlayerStats(stgId, fragment.activeGroup)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(event: BusOnStatsPlayerChanged?) {
        // Only events for this stage apply; a new group clears the cache and rebuilds from the
        // current data.
        if (stageId == event?.id) {
            activeGroup = event!!.group
            adapters = null
            setViewsOnDataChange()
        }
    }
}
