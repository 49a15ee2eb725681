/*
 * Shows a team's player statistics for one stage, filtered to one stat group, in a recycler view
 * built from one StatsAdapter per stat. The data comes from the parent fragment's
 * TeamDetailViewModel. The teamDetail observer stores playerStats and calls setViewsOnDataChange,
 * which builds the adapters on a background coroutine and then attaches a ConcatAdapter and
 * refreshes the group and stage labels. The adapters field doubles as a built flag, and refresh,
 * stage events and group events clear it so that the next call rebuilds. Stage and group choices
 * go out through MatchNavigator and come back as EventBus events matched by team id.
 */
package com.taltanix.bw.ui.fragment.detail.team

import com.taltanix.bw.app.App
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.models.detail.TeamDetail
import com.taltanix.bw.root.data.enums.StageStatsEnum
import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import com.taltanix.bw.root.data.models.bus.BusOnStatsPlayerChanged
import com.taltanix.bw.root.data.models.bus.BusOnStatsStageChanged
import com.taltanix.bw.root.data.models.stats.TeamStats
import com.taltanix.bw.ui.adapter.recyclerview.StatsAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.TeamDetailChildStatsPlayerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.MatchNavigator
import app.viewmodel.TeamDetailViewModel

class TeamDetailChildStatsPlayerFragment :
    BaseChildFragment<TeamDetailChildStatsPlayerBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null means the list must be rebuilt. setViewsOnDataChange does nothing while it is set, so
     * every path that changes what is shown clears it first.
     */
    private var adapters: ArrayList<StatsAdapter>? = null
    /**
     * Kept on the fragment rather than the view, so restoreViews can reattach it when the view is
     * recreated without building it again.
     */
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Player stats from the latest accepted teamDetail emission. It stays null until the first
     * one, which keeps setViewsOnDataChange from building.
     */
    private var data: TeamStats? = null
    private var teamId: kotlin.String? = null
    /**
     * Null until a stage event arrives or setConcatAdapter falls back to the first stage.
     */
    private var activeStage: TeamStats.Stage? = null
    private var activeGroup: StatsPlayerGroupEnum = StatsPlayerGroupEnum.ALL_STATS
    private var teamParentViewModel: TeamDetailViewModel? = null

    override fun getTabTitle(): kotlin.String = App.instance.getString(R.string.global_player)

    override fun getScreen(): Screen = Screen.DETAIL_TEAM_PLAYER_STATS

    override fun initArguments() {
        super.initArguments()
        teamId = requireArguments().getString("ARG_TEAM_ID")
    }

    override fun initViewModels() {
        super.initViewModels()
        teamParentViewModel = ViewModelProvider(requireParentFragment())[TeamDetailViewModel::class.java]
    }

    override fun initViews() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.stageButton?.visibility = View.VISIBLE
        binding?.stageButton?.setOnClickListener {
            // The dialog opens only when there is a real choice. With one stage the click does
            // nothing; with three stages it passes the team id, the current stage and all three
            // stages.
            if (teamId != null && activeStage != null && data?.stages != null && data!!.stages!!.size > 1) {
                val id: kotlin.String = teamId!!
                val stage: TeamStats.Stage = activeStage!!
                val stages: ArrayList<TeamStats.Stage> = data!!.stages!!
                FirebaseCrashlytics.getInstance().log("showStatsStageDialog")
                val bundle: Bundle = Bundle()
                bundle.putString("ARG_ID", id)
                bundle.putSerializable("ARG_ACTIVE", stage)
                bundle.putSerializable("ARG_LIST", stages)
                MatchNavigator.navigate(
                    R.id.statsStageDialog,
                    bundle,
                    null
                )
            }
        }
        binding?.groupButton?.setOnClickListener {
            // Nothing happens before initArguments has read a team id.
            teamId?.let { id ->
                MatchNavigator.showPlayerStats(id, activeGroup)
            }
        }
        // Runs after the listeners are set, so a ConcatAdapter that survived view recreation is
        // shown at once.
        restoreViews()
    }

    override fun subscribeViewModels() {
        teamParentViewModel
            ?.teamDetail
            ?.observe(this.viewLifecycleOwner) { detail: TeamDetail ->
                if (data == null || adapters == null) {
                    data = detail.playerStats
                    setViewsOnDataChange()
                }
                binding?.refreshLayout?.setRefreshing(false)
            }
    }

    override fun onRefresh() {
        binding?.refreshLayout?.setRefreshing(true)
        // Clearing adapters lets the next teamDetail emission replace data and trigger a rebuild.
        adapters = null
        teamParentViewModel?.loadTeamDetail(
            getSport(),
            teamId
        )
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. Only events for this team change the
     * stage, and then the list is rebuilt for that stage with the current group.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun busEvent(event: BusOnStatsStageChanged?) {
        if (teamId == event?.id) {
            activeStage = event!!.stage
            adapters = null
            setViewsOnDataChange()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun busEvent(event: BusOnStatsPlayerChanged?) {
        if (teamId == event?.id) {
            activeGroup = event!!.group
            adapters = null
            setViewsOnDataChange()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TeamDetailChildStatsPlayerBinding.inflate(inflater, container)
        this.binding = binding
        val view: View = binding.getRoot()
        return view
    }

    private fun isStatsInSelectedGroup(sse: StageStatsEnum): kotlin.Boolean {
        // The when covers every group value, so adding a group needs a branch here. ALL_STATS
        // ignores sse and takes its answer from isAllStats().
        return when (activeGroup) {
            StatsPlayerGroupEnum.ALL_STATS -> StatsPlayerGroupEnum.Companion.isAllStats()
            StatsPlayerGroupEnum.ATTACKING -> StatsPlayerGroupEnum.Companion.isAttacking(sse)
            StatsPlayerGroupEnum.DEFENDING -> StatsPlayerGroupEnum.Companion.isDefending(sse)
            StatsPlayerGroupEnum.GOALKEEPERS -> StatsPlayerGroupEnum.Companion.isGoalkeepers(sse)
            StatsPlayerGroupEnum.DISCIPLINE -> StatsPlayerGroupEnum.Companion.isDiscipline(sse)
            StatsPlayerGroupEnum.OTHER_STATS -> StatsPlayerGroupEnum.Companion.isOtherStats(sse)
        }
    }

    @Synchronized
    override fun setViewsOnDataChange() {
        // For example, after a group change adapters is null and data is set, so a rebuild starts.
        // A later call made once setConcatAdapter has assigned adapters returns at once.
        if (data == null || adapters != null) {
            return
        } else {
            lifecycleScope.launch(Dispatchers.Default) {
                setConcatAdapter()
                // The adapter is attached and the labels are set in a posted block, not on the
                // Default dispatcher where the list was built.
                handler.post {
                    binding?.recyclerView?.setAdapter(concatAdapter)
                    setActiveGroupView()
                }
            }
        }
    }

    // Builds one stats adapter per player stat of the active stage that belongs to the selected group.
    private suspend fun setConcatAdapter(): Unit = withContext(Dispatchers.Default) {
        val list = ArrayList<StatsAdapter>()
        // Assigned before the list is filled, so setViewsOnDataChange already sees the build as
        // started.
        adapters = list
        // With no stage chosen, the first stage is used. An empty or missing stage list leaves
        // activeStage null and yields an empty ConcatAdapter.
        if (activeStage == null) {
            val stages = data?.stages
            if (stages != null && stages.isNotEmpty()) {
                activeStage = data?.stages?.get(0)
            }
        }
        val playerStats = activeStage?.playerStats
        if (playerStats != null) {
            for (element in playerStats) {
                // Stats without a name are skipped because the group test needs one.
                if (element.name != null) {
                    if (isStatsInSelectedGroup(element.name!!)) {
                        val adapter: StatsAdapter =
                            StatsAdapter(
                                false,
                                true,
                                this@TeamDetailChildStatsPlayerFragment
                            )
                        adapter.setItems(
                            StatsAdapter.convert(
                                element.name,
                                element
                            )
                        )
                        list.add(adapter)
                    }
                }
            }
        }
        // Each kept stat becomes its own adapter. For example, five stats of which two pass the
        // group test give a ConcatAdapter of two.
        concatAdapter = ConcatAdapter(list)
    }

    private fun restoreViews() {
        // Before the first build there is nothing to restore; the observer builds the adapter and
        // attaches it instead.
        if (concatAdapter == null) {
            return
        } else {
            binding?.recyclerView?.setAdapter(concatAdapter)
            setActiveGroupView()
        }
    }

    private fun setActiveGroupView() {
        when (activeGroup) {
            StatsPlayerGroupEnum.ALL_STATS -> {
                binding
                    ?.groupText?.setText(requireContext().getString(R.string.stats_player_group_all_stats))
            }

            StatsPlayerGroupEnum.ATTACKING -> {
                binding
                    ?.groupText?.setText(requireContext().getString(R.string.stats_player_group_attacking))
            }

            StatsPlayerGroupEnum.DEFENDING -> {
                binding
                    ?.groupText?.setText(requireContext().getString(R.string.stats_player_group_defending))
            }

            StatsPlayerGroupEnum.GOALKEEPERS -> {
                binding
                    ?.groupText?.setText(requireContext().getString(R.string.stats_player_group_goalkeepers))
            }

            StatsPlayerGroupEnum.DISCIPLINE -> {
                binding
                    ?.groupText?.setText(requireContext().getString(R.string.stats_player_group_discipline))
            }

            StatsPlayerGroupEnum.OTHER_STATS -> {
                binding
                    ?.groupText?.setText(requireContext().getString(R.string.stats_player_group_other_stats))
            }
        }
        // The stage name is null when no stage was found.
        binding?.stageText?.setText(activeStage?.stageName)
        val stageLayout: View? = binding?.stageLayout
        if (stageLayout != null) {
            // INVISIBLE rather than GONE keeps the layout's space when the team has one stage or
            // none.
            if (data?.stages != null && data!!.stages!!.size > 1) {
                stageLayout.setVisibility(View.VISIBLE)
            } else {
                stageLayout.setVisibility(View.INVISIBLE)
            }
        }
    }

    companion object {

        fun getInstance(sportId: kotlin.Int, teamId: kotlin.String): TeamDetailChildStatsPlayerFragment {
            val fragment: TeamDetailChildStatsPlayerFragment =
                TeamDetailChildStatsPlayerFragment()
            val args: Bundle = Bundle()
            // initArguments reads back only ARG_TEAM_ID.
            args.putInt("ARG_SPORT_ID", sportId)
            args.putString("ARG_TEAM_ID", teamId)
            fragment.setArguments(args)
            return fragment

        }
    }

}
