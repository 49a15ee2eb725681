/*
 * Shows one player's statistics for a single stage, as a list built from several section adapters
 * that depend on whether the player is a goalkeeper. The parent fragment's PlayerDetailViewModel
 * holds the player detail and the current stat, and its statLiveData drives handleStatChange,
 * which stores the stat and the selector flag and then updates the views. Tapping the header
 * collects the stages of all stats and opens a stage dialog through MatchNavigator. The chosen
 * stage comes back over EventBus as BusOnStatsStageChanged. busEvent matches it by stage id and
 * season and posts the matching stat back into statLiveData, which closes the loop. initViews
 * reads playerPosition, so arguments must be parsed before the views are set up.
 */
package com.taltanix.bw.ui.fragment.detail.player

import app.ui2.ViewHelpers
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui3.MultiHolder as EmptyStateBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.bus.BusOnStatsStageChanged
import com.taltanix.bw.data.models.detail.PlayerDetail
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsAttackingAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsDefendingAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsDisciplineAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsGoalKeeperAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsOtherAdapter
import com.taltanix.bw.ui.adapter.recyclerview.type.component.ComponentPlayerStatsTopAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import com.mivenix.favourites.data.enums.Screen
import app.ui.binding2.ListTextBinding
import headers.StageHeaderBinding
import app.ui.ImageLoader
import app.core.MatchNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tabs.ChildStatsTabsBinding
import app.viewmodel.PlayerDetailViewModel
import androidx.viewbinding.ViewBindings

/** The empty state is a MultiHolder of kind 25, which keeps the empty text view as its extra. */
private val EmptyStateBinding.emptyText: TextView get() = extra as TextView

/**
 * Implements OnRefreshListener so the swipe layout calls onRefresh. binding is nullable, so every
 * view update below is skipped while no view exists.
 */
class PlayerDetailChildStatsFragment : BaseChildFragment<ListTextBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the parent fragment's scope, so it is the same instance the parent uses.
     */
    private var parentViewModel: PlayerDetailViewModel? = null
    private var playerId: String? = null
    private var playerPosition: ParticipantPositionEnum? = null
    /**
     * Last stat received from the live data; null switches the screen to the empty state.
     */
    private var playerStat: PlayerDetail.Stat? = null

    /**
     * Each section adapter is created once per fragment instance. The ConcatAdapter built in
     * initViews holds these same objects, so a later setComponent call updates the list in place.
     */
    private val attackingAdapter = ComponentPlayerStatsAttackingAdapter()
    private val defendingAdapter = ComponentPlayerStatsDefendingAdapter()
    private val disciplineAdapter = ComponentPlayerStatsDisciplineAdapter()
    private val goalKeeperAdapter = ComponentPlayerStatsGoalKeeperAdapter()
    private val otherAdapter = ComponentPlayerStatsOtherAdapter()
    private val topAdapter = ComponentPlayerStatsTopAdapter(false)
    /**
     * Only true shows the selector icon and makes header taps open the dialog; false or null hides
     * the icon and ignores taps.
     */
    private var hasSelector: Boolean? = false

    override fun getScreen() = Screen.DETAIL_PLAYER_PROFILE

    override fun getTabTitle() = App.instance.getString(R.string.vertical_tab_item_title)

    override fun initArguments() {
        super.initArguments()
        playerId = requireArguments().getString("ARG_ID")
        // Bundle.getInt returns 0 when the key is absent, and getInstance also stores 0 for a null
        // position.
        playerPosition = ParticipantPositionEnum.fromId(requireArguments().getInt("ARG_POSITION"))
    }

    override fun initViewModels() {
        super.initViewModels()
        // Uses the parent fragment as the ViewModelStoreOwner, so this child reads and writes the
        // parent's instance instead of creating its own.
        parentViewModel = ViewModelProvider(requireParentFragment())[PlayerDetailViewModel::class.java]
    }

    override fun initViews() {
        binding?.run {
            header.selector.setOnClickListener { onSelectorClick(it) }
            // The adapter set is chosen once, from playerPosition at this moment; nothing here
            // rebuilds it later.
            statsTabs.recycler.adapter = getAdaptersBasedOnPosition()
            statsTabs.recycler.setHasFixedSize(true)
            statsTabs.recycler.setItemViewCacheSize(20)
            statsTabs.refresh.setOnRefreshListener(this@PlayerDetailChildStatsFragment)

            emptyState.emptyText.text = getString(R.string.empty_current)
            emptyState.emptyText.apply {
                // Adds 180dp, converted to pixels, as bottom padding under the empty message.
                setPadding(0, 0, 0, ViewHelpers.dpToPx(this, 180f))
            }
        }
    }

    override fun subscribeViewModels() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume with
        // a new view.
        parentViewModel?.statLiveData?.observe(viewLifecycleOwner, ::handleStatChange)
    }

    /**
     * Show/Hide views based on data from [playerStat].
     */
    override fun setViewsOnDataChange() {
        // A non-null stat fills the header and list; null shows only the empty text.
        if (playerStat != null) {
            //Top annotations
            ImageLoader.loadStageImage(binding?.run { header.categoryImage }, playerStat?.stage?.categoryId)

            binding?.run {
                emptyState.emptyText.visibility = View.GONE
                statsTabs.recycler.visibility = View.VISIBLE

                val selector = header.selectorIcon
                // For example, hasSelector true gives VISIBLE, while false or null gives GONE.
                hasSelector?.let {
                    if (it) {
                        selector.visibility = View.VISIBLE
                    } else {
                        selector.visibility = View.GONE
                    }
                } ?: run { selector.visibility = View.GONE }

                header.title.text = playerStat?.stage?.titleWithSeason
            }

            // The top adapter also receives the stage and the position, while the section adapters
            // get only the stats.
            topAdapter.setComponent(playerStat?.stats, playerStat?.stage, playerPosition)
            setAdaptersBasedOnPosition()
        } else {
            binding?.run {
                emptyState.emptyText.visibility = View.VISIBLE
                statsTabs.recycler.visibility = View.GONE
            }
        }

        // Runs in both branches, so any data change ends the spinner that onRefresh turned on.
        binding?.run { statsTabs.refresh.isRefreshing = false }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false; the root must be a RelativeLayout or the cast below
        // fails.
        val view = inflater.inflate(2131558667, container, false)
        // Each required child is looked up by id, and a missing one throws with its resource name.
        val emptyText = ViewBindings.findChildViewById(view, 2131362171) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362171))
        // The same text view is passed twice, and the emptyText extension reads it back through
        // extra.
        val emptyState = EmptyStateBinding(25, emptyText, emptyText)
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362187)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362187))
        val selectorIcon = ViewBindings.findChildViewById(headerView, 2131363290) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131363290))
        val categoryImage = ViewBindings.findChildViewById(headerView, 2131363292) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131363292))
        // The header view itself is the selector that initViews wires to the click listener.
        val selector = headerView as LinearLayout
        val title = ViewBindings.findChildViewById(headerView, 2131363295) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + headerView.resources.getResourceName(2131363295))
        val header = StageHeaderBinding(selectorIcon, categoryImage, selector, title)
        val statsTabsView = ViewBindings.findChildViewById<View>(view, 2131362192)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362192))
        val statsTabs = ChildStatsTabsBinding.bind(statsTabsView)
        val root = view as RelativeLayout
        binding = ListTextBinding(root, emptyState, header, statsTabs)
        return root
    }

    override fun onRefresh() {
        // Shows the spinner at once; only setViewsOnDataChange hides it again.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        // The event carries this fragment's class as its payload.
        EventBus.getDefault().post(BusOnSwipeRefresh(PlayerDetailChildStatsFragment::class.java))
    }

    private fun getAdaptersBasedOnPosition(): ConcatAdapter {
        // A goalkeeper gets three adapters: top, goalkeeper and footer. Any other position gets
        // six: top, attacking, defending, discipline, other and footer.
        return if (playerPosition == ParticipantPositionEnum.GOALKEEPER) {
            ConcatAdapter(
                topAdapter,
                goalKeeperAdapter,
                footerSpanishAdapter
            )
        } else {
            ConcatAdapter(
                topAdapter,
                attackingAdapter,
                defendingAdapter,
                disciplineAdapter,
                otherAdapter,
                footerSpanishAdapter
            )
        }
    }

    /**
     * Must follow the same position split as getAdaptersBasedOnPosition, so that only the adapters
     * actually shown are fed.
     */
    private fun setAdaptersBasedOnPosition() {
        if (playerPosition == ParticipantPositionEnum.GOALKEEPER) {
            goalKeeperAdapter.setComponent(playerStat?.stats ?: null)
        } else {
            attackingAdapter.setComponent(playerStat?.stats)
            defendingAdapter.setComponent(playerStat?.stats)
            disciplineAdapter.setComponent(playerStat?.stats)
            otherAdapter.setComponent(playerStat?.stats ?: null)
        }

        // The footer is made visible whenever a stat is present, since this runs only from the
        // non-null branch.
        footerSpanishAdapter.setVisible()
    }

    /**
     * Called when [parentViewModel]'s stat live data changes.
     *
     * @param stat New [PlayerDetail.Stat].
     */
    private fun handleStatChange(stat: PlayerDetail.Stat?) {
        playerStat = stat
        // null when the parent has no player detail yet. The !! throws if initViewModels has not
        // run.
        hasSelector = parentViewModel!!.playerDetail?.hasSelector()
        setViewsOnDataChange()
    }

    /**
     * Event that fires on selector click.
     *
     * @param view Clicked [View].
     */
    private fun onSelectorClick(view: View) {
        // Taps are ignored unless the last stat change reported a selector.
        if (hasSelector == true) {
            val parentViewModel = parentViewModel
            // null only when there is no parent view model. No stats gives an empty list, and
            // stats without a stage are skipped; for example, three stats with one null stage give
            // two stages.
            val stages: ArrayList<Stage>? = if (parentViewModel != null) {
                val stageList = ArrayList<Stage>()
                if (parentViewModel.playerDetail?.stats?.isNotEmpty() == true) {
                    for (stat in parentViewModel.playerDetail!!.stats) {
                        if (stat.stage != null) {
                            stageList.add(stat.stage!!)
                        }
                    }
                }
                stageList
            } else {
                null
            }
            // The active stage comes from the parent's selectedStat, which busEvent keeps current.
            showStageDialog(
                playerId,
                parentViewModel?.selectedStat?.stage,
                stages
            )
        }
    }

    /**
     * Show dialog with all stages to select.
     */
    private fun showStageDialog(playerId: String?, activeStage: Stage?, stages: ArrayList<Stage>?) {
        FirebaseCrashlytics.getInstance().log("showStatsStageDialog")
        // The log is written on every call, but navigation happens only when id, active stage and
        // list are all present.
        if (playerId != null && activeStage != null && stages != null) {
            val bundle = Bundle()
            bundle.putString("ARG_ID", playerId)
            bundle.putSerializable("ARG_ACTIVE", activeStage)
            bundle.putSerializable("ARG_LIST", stages)
            // The bundle keys are the ones the destination reads back for the player id, the
            // active stage and the stage list.
            MatchNavigator.navigate(2131363411, bundle, null)
        }
    }

    /**
     * Selects the stat whose stage matches the stage chosen for this player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(busOnStatsStageChanged: BusOnStatsStageChanged?) {
        val parentViewModel = parentViewModel
        // Events for other players are ignored, as are all events when no parent view model
        // exists.
        if (playerId == busOnStatsStageChanged?.id && parentViewModel != null) {
            val stage = busOnStatsStageChanged?.stage

            if (parentViewModel.playerDetail?.stats?.isNotEmpty() == true) {
                for (st in parentViewModel.playerDetail!!.stats) {
                    if (st.stage != null) {
                        // A stat matches only when both stageId and season are equal; for example,
                        // the same stageId with a different season is skipped.
                        if (st.stage?.stageId == stage?.stageId && st.stage?.season == stage?.season) {
                            parentViewModel.selectedStat = st
                            // postValue delivers asynchronously to handleStatChange. The loop does
                            // not stop at the first match, so every match is posted and the last
                            // one stays as selectedStat.
                            parentViewModel.statLiveData.postValue(st)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A null position is stored as 0. sportId is stored under its own key.
         */
        fun getInstance(sportId: Int, id: String?, position: Int?): PlayerDetailChildStatsFragment {
            val fragment = PlayerDetailChildStatsFragment()
            val b = Bundle()
            b.putInt("ARG_SPORT_ID", sportId)
            b.putString("ARG_ID", id)
            b.putInt("ARG_POSITION", position ?: 0)
            fragment.arguments = b
            return fragment
        }

        /** The stats selector tap, as the fragment wires it. */
        @JvmStatic
        fun onSelectorClick(fragment: PlayerDetailChildStatsFragment?, view: View) {
            // The !! throws a NullPointerException when no fragment is given.
            fragment!!.onSelectorClick(view)
        }
    }
}
