/*
 * Shows a stage's team statistics as a list filtered to one stat group. Stage data comes from the
 * parent fragment's StageOddsViewModel. When a stage loads and no adapters are held, a coroutine
 * builds one StatsAdapter per matching stat on a background dispatcher. The main thread then
 * attaches them as a ConcatAdapter and updates the group label. Setting adapters to null forces a
 * rebuild, which pull-to-refresh and a BusOnStatsTeamChanged for this stage both do, while a
 * recreated view reattaches the last ConcatAdapter without rebuilding.
 */
package com.taltanix.bw.ui.fragment.detail.stage

import com.taltanix.bw.app.App
import app.core.MatchNavigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.root.data.enums.StageStatsEnum
import com.taltanix.bw.root.data.enums.StatsTeamGroupEnum
import com.taltanix.bw.root.data.models.bus.BusOnStatsTeamChanged
import com.taltanix.bw.root.data.models.stats.StageStats
import com.taltanix.bw.ui.adapter.recyclerview.StatsAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.binding2.TeamDetailChildStatsPlayerBinding

import app.viewmodel.StageOddsViewModel

class StageDetailChildStatsTeamFragment :
    BaseChildFragment<TeamDetailChildStatsPlayerBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from ARG_STAGE; also used to drop bus events for other stages and passed to the filter
     * dialog.
     */
    private var stageId: String? = null
    /**
     * Team stats of the last loaded stage; while null, setViewsOnDataChange does nothing.
     */
    private var data: ArrayList<StageStats>? = null
    private var stageParentViewModel: StageOddsViewModel? = null

    /**
     * Starts at ALL_STATS and is changed only by busEvent.
     */
    private var activeGroup = StatsTeamGroupEnum.ALL_STATS

    /**
     * Maps the active group to its StatsTeamGroupEnum predicate; the ALL_STATS branch calls
     * isAllStats without passing the stat.
     */
    private fun isStatsInSelectedGroup(sse: StageStatsEnum): Boolean {
        return when (activeGroup) {
            StatsTeamGroupEnum.ALL_STATS -> {
                StatsTeamGroupEnum.isAllStats()
            }

            StatsTeamGroupEnum.TOP_STATS -> {
                StatsTeamGroupEnum.isTopStats(sse)
            }

            StatsTeamGroupEnum.SHOTS -> {
                StatsTeamGroupEnum.isShots(sse)
            }

            StatsTeamGroupEnum.PENALTIES -> {
                StatsTeamGroupEnum.isPenalties(sse)
            }

            StatsTeamGroupEnum.DISCIPLINE -> {
                StatsTeamGroupEnum.isDiscipline(sse)
            }

            StatsTeamGroupEnum.OTHER_STATS -> {
                StatsTeamGroupEnum.isOtherStats(sse)
            }
        }
    }

    /**
     * Non-null means a build exists, so setViewsOnDataChange skips; null forces the next call to
     * rebuild.
     */
    private var adapters: ArrayList<StatsAdapter>? = null
    private var concatAdapter: ConcatAdapter? = null

    /**
     * Reattaches only when an earlier build produced a ConcatAdapter, so a recreated view shows
     * the old list without rebuilding.
     */
    private fun restoreViews() {
        if (concatAdapter != null) {
            binding?.recyclerView?.adapter = concatAdapter
            setActiveGroupView()
        }
    }

    fun setActiveGroupView() {
        when (activeGroup) {
            StatsTeamGroupEnum.ALL_STATS -> {
                binding?.groupText?.text = requireContext().getString(R.string.allStats)
            }

            StatsTeamGroupEnum.TOP_STATS -> {
                binding?.groupText?.text = requireContext().getString(R.string.top)
            }

            StatsTeamGroupEnum.SHOTS -> {
                binding?.groupText?.text = requireContext().getString(R.string.shots)
            }

            StatsTeamGroupEnum.PENALTIES -> {
                binding?.groupText?.text = requireContext().getString(R.string.penalties)
            }

            StatsTeamGroupEnum.DISCIPLINE -> {
                binding?.groupText?.text = requireContext().getString(R.string.discipline)
            }

            StatsTeamGroupEnum.OTHER_STATS -> {
                binding?.groupText?.text = requireContext().getString(R.string.otherStats)
            }
        }
    }

    // Builds one stats adapter per stat of the active group, off the main thread
    suspend fun setConcatAdapter() {
        withContext(Dispatchers.Default) {
            val built = ArrayList<StatsAdapter>()
            // Published before the loop so a newer build that replaces adapters can be detected at
            // the end.
            adapters = built
            // setViewsOnDataChange launches this only after checking that data is non-null.
            for (stage in data!!) {
                // Stats without a name are skipped, and return@let skips stats outside the active
                // group, so with SHOTS only stats accepted by isShots get an adapter.
                stage.name?.let { name ->
                    if (!isStatsInSelectedGroup(name)) {
                        return@let
                    }
                    val adapter = StatsAdapter(
                        true,
                        false,
                        this@StageDetailChildStatsTeamFragment,
                    )
                    adapter.setItems(StatsAdapter.convert(name, stage))
                    built.add(adapter)
                }
            }
            // If a newer build replaced adapters meanwhile, this older build leaves concatAdapter
            // as the newer one set it.
            if (adapters === built) concatAdapter = ConcatAdapter(built)
        }
    }

    override fun getScreen(): Screen
        = Screen.DETAIL_STAGE_TEAM_STATS

    override fun getTabTitle(): String
        = App.instance.getString(R.string.team)

    override fun initArguments() {
        super.initArguments()
        stageId = requireArguments().getString("ARG_STAGE")
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to the parent fragment, so this tab observes the stage that the parent's view
        // model loads.
        stageParentViewModel =
            ViewModelProvider(requireParentFragment())[StageOddsViewModel::class.java]
    }

    override fun initViews() {
        binding?.let { binding ->
            binding.refreshLayout.setOnRefreshListener(this)
        }
        binding?.groupButton?.setOnClickListener { view -> handleInitViewsClick(this, view) }
        restoreViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View {
        val binding = TeamDetailChildStatsPlayerBinding.inflate(inflater, group, false)
        this.binding = binding

        return binding.root
    }

    override fun onRefresh() {
        binding?.refreshLayout?.isRefreshing = true
        // Cleared so the stage delivered after loadStages triggers a rebuild; onStageLoaded stops
        // the spinner.
        adapters = null
        stageParentViewModel?.loadStages(getSport(), stageId)
    }

    @Synchronized
    override fun setViewsOnDataChange() {
        // Skips when there is no data or adapters already exist, so repeated stage emissions keep
        // the current list.
        if (data == null || adapters != null) return

        lifecycleScope.launch(Dispatchers.Default) {
            setConcatAdapter()
            // The build runs on a background dispatcher, so attaching the adapter and label is
            // posted to the main thread.
            handler.post { applyConcatAdapter(this@StageDetailChildStatsTeamFragment) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(changed: BusOnStatsTeamChanged?) {
        if (stageId != changed?.stageId) {
            return
        }
        // Clearing adapters before the call lets setViewsOnDataChange rebuild for the new group.
        activeGroup = changed!!.group
        adapters = null
        setViewsOnDataChange()
    }

    override fun subscribeViewModels() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        stageParentViewModel?.stageLive?.observe(viewLifecycleOwner) { stage ->
            onStageLoaded(this, stage)
        }
    }

    // Opens the group filter for this stage with the current group preselected
    private fun handleInitViewsClick(fragment: StageDetailChildStatsTeamFragment, view: View) {
        // Does nothing when stageId is null; otherwise opens filter_dialog with the stage id and
        // current group.
        fragment.stageId?.let { stageId ->
            val activeGroup = fragment.activeGroup
            val bundle = Bundle()
            bundle.putString("ARG_ID", stageId)
            bundle.putSerializable("ARG_ACTIVE", activeGroup)
            MatchNavigator.navigate(R.id.filter_dialog, bundle, null)
        }
    }

    // Every loaded stage updates the data; the list is rebuilt when no adapters exist yet
    private fun onStageLoaded(fragment: StageDetailChildStatsTeamFragment, stage: Stage) {
        // Replaces data on every emission, but the list is rebuilt only when adapters is null.
        fragment.data = stage.tStats
        fragment.setViewsOnDataChange()
        fragment.binding?.refreshLayout?.isRefreshing = false
    }

    private fun applyConcatAdapter(fragment: StageDetailChildStatsTeamFragment) {
        fragment.binding?.recyclerView?.adapter = fragment.concatAdapter
        fragment.setActiveGroupView()
    }

    companion object {
        fun getInstance(
            sportId: Int,
            stageId: String?,
        ): StageDetailChildStatsTeamFragment =
            StageDetailChildStatsTeamFragment().apply {
                val args = Bundle()
                // ARG_STAGE is read back in initArguments; ARG_SPORT_ID is not read in this class.
                args.putInt("ARG_SPORT_ID", sportId)
                args.putString("ARG_STAGE", stageId)
                arguments = args
            }
    }
}
