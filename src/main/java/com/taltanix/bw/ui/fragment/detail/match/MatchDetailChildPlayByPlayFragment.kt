/*
 * Shows a match's play-by-play as a swipe-refreshable list with one section per play-by-play
 * entry, filtered to either all events or scoring events only. The match comes from the parent
 * fragment's MatchDetailViewModel and the filter from this fragment's PlayByPlayViewModel. A
 * change to either one calls processData, which builds section adapters on Dispatchers.Default and
 * then applies only the newest build through handler. Tapping titleText or subtitleText changes
 * the filter. A swipe posts a BusOnSwipeRefresh event on the default EventBus and leaves the
 * spinner running until the next rebuild is applied.
 */
package com.taltanix.bw.ui.fragment.detail.match

import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings

import app.sport.view.SportViewHolder
import app.notification.AnalyticsWrapper
import app.ui.binding2.RefreshableListBinding
import extensions.setHighlighted
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.viewmodel.MatchDetailViewModel
import app.viewmodel.PlayByPlayViewModel

import com.taltanix.bw.R
import com.taltanix.bw.data.enums.MenuPlayByPlayEnum
import com.taltanix.bw.data.models.Event
import com.taltanix.bw.data.models.filterScoringEvents
import com.taltanix.bw.data.models.getPlayByPlayTitle
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchPlayByPlayParentAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MatchDetailChildPlayByPlayFragment : BaseChildFragment<RefreshableListBinding>(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Stores the sport id in the fragment's arguments under "ARG_SPORT_ID", so the value
         * survives fragment re-creation.
         */
        fun getInstance(sport: Int): MatchDetailChildPlayByPlayFragment {
            val fragment = MatchDetailChildPlayByPlayFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sport)
            fragment.arguments = args
            return fragment
        }
    }

    private var parentViewModel: MatchDetailViewModel? = null
    private var currentViewModel: PlayByPlayViewModel? = null

    var parentData: Match? = null
    private var adapters: ArrayList<SportViewHolder> = ArrayList()
    /**
     * Incremented by each processData call; a finished build is applied only if its captured value
     * still matches, so an older build that finishes late is dropped. Example: calls 1 and 2
     * start, build 1 finishes last, 1 != 2, and it is discarded.
     */
    private var processGeneration = 0

    override fun getScreen(): Screen {
        return Screen.DETAIL_MATCH_PLAY_BY_PLAY
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.play_by_play)
    }

    override fun initViewModels() {
        super.initViewModels()

        // Scoped to the parent fragment, so this fragment sees the same match data as its parent.
        parentViewModel = ViewModelProvider(requireParentFragment())[MatchDetailViewModel::class.java]
        currentViewModel = ViewModelProvider(this)[PlayByPlayViewModel::class.java]
    }

    override fun subscribeViewModels() {
        parentViewModel?.matchData?.observe(viewLifecycleOwner) { matchFull: Match ->
            parentData = matchFull
            processData()
        }
        // A new filter value re-highlights the two buttons and rebuilds the list with that filter.
        currentViewModel?.selectedMenu?.observe(viewLifecycleOwner) { _: MenuPlayByPlayEnum ->
            setButtons()
            processData()
        }
    }

    override fun initViews() {
        binding?.titleText?.setOnClickListener(this)
        binding?.subtitleText?.setOnClickListener(this)
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    /**
     * Swaps in a new ConcatAdapter over the current adapters and restores the layout manager's
     * saved state, so the scroll position survives the swap; it also stops the spinner started by
     * onRefresh.
     */
    override fun setViewsOnDataChange() {
        val recyclerList = binding?.recyclerList

        // Replace the adapter while keeping the list's scroll position
        val bundle = Bundle()
        CrashReporter.getInstance().log("RecyclerViewUtils.saveState()")
        bundle.putParcelable("RECYCLER_VIEW_STATE", recyclerList?.layoutManager?.onSaveInstanceState())
        recyclerList?.adapter = ConcatAdapter(adapters)
        CrashReporter.getInstance().log("RecyclerViewUtils.restoreState()")
        val state = bundle.getParcelable<Parcelable>("RECYCLER_VIEW_STATE")
        recyclerList?.layoutManager?.onRestoreInstanceState(state)

        footerSpanishAdapter.setVisible()
        binding?.refreshLayout?.isRefreshing = false
    }

    fun processData() {
        // Adapters are built off the main thread on Dispatchers.Default, and the result and view
        // updates are posted through handler; only the most recent build is applied.
        val generation = ++processGeneration
        lifecycleScope.launch(Dispatchers.Default) {
            val result = getAdapters()

            // The generation check and the assignment to adapters both run inside the posted
            // block, so a result is compared against the latest processGeneration only when it is
            // about to be applied.
            handler.post {
                if (generation != processGeneration) return@post
                adapters = result
                setButtons()
                setViewsOnDataChange()
            }
        }
    }

    /**
     * Builds one MatchPlayByPlayParentAdapter per entry that has events: ALL keeps every event,
     * SCORING keeps filterScoringEvents' result, and any other case yields null and skips the
     * entry. The footer is added only when playByPlay is non-empty, so null or empty data gives an
     * empty list. Example: two entries, one with empty events, under ALL gives one section plus
     * the footer, two adapters in all. selectedMenu must already hold a value, otherwise the !!
     * throws.
     */
    private fun getAdapters(): ArrayList<SportViewHolder> {
        val results = ArrayList<SportViewHolder>()

        val playByPlayAll = parentData?.playByPlay
        if (!playByPlayAll.isNullOrEmpty()) {
            playByPlayAll.forEach { playByPlay ->
                if (!playByPlay.events.isNullOrEmpty()) {
                    val playByPlayEvents: ArrayList<Event>? =
                        when (currentViewModel?.let { it.selectedMenu.value!! }) {
                            MenuPlayByPlayEnum.ALL -> playByPlay.events
                            MenuPlayByPlayEnum.SCORING -> filterScoringEvents(playByPlay)
                            else -> null
                        }

                    if (playByPlayEvents != null) {
                        val title: String = getPlayByPlayTitle(
                            requireContext(),
                            getActiveSport(),
                            playByPlay
                        )

                        results.add(
                            MatchPlayByPlayParentAdapter(
                                playByPlayEvents,
                                title,
                                this@MatchDetailChildPlayByPlayFragment.parentData!!.teams,
                                this
                            )
                        )
                    }
                }
            }

            results.add(footerSpanishAdapter)
        }

        return results
    }

    /**
     * Shows the spinner at once; setViewsOnDataChange hides it after the next rebuild is applied.
     */
    override fun onRefresh() {
        binding!!.refreshLayout.isRefreshing = true
        EventBus.getDefault().post(BusOnSwipeRefresh(MatchDetailChildPlayByPlayFragment::class.java))
    }

    override fun onTabSelected() {
        super.onTabSelected()
        AnalyticsWrapper.setUserProperty("feature_dm_play_by_play", "visited")
    }

    /**
     * Empties the list at once while keeping its scroll state, so stale sections are not shown
     * under the new filter.
     */
    private fun setActive(menu: MenuPlayByPlayEnum) {
        val recyclerList = binding?.recyclerList

        // Clear the list while keeping its scroll position
        val bundle = Bundle()
        CrashReporter.getInstance().log("RecyclerViewUtils.saveState()")
        bundle.putParcelable("RECYCLER_VIEW_STATE", recyclerList?.layoutManager?.onSaveInstanceState())
        recyclerList?.adapter = ConcatAdapter(ArrayList<SportViewHolder>())
        CrashReporter.getInstance().log("RecyclerViewUtils.restoreState()")
        val state = bundle.getParcelable<Parcelable>("RECYCLER_VIEW_STATE")
        recyclerList?.layoutManager?.onRestoreInstanceState(state)

        // postValue delivers the value later on the main thread, so the setButtons call below may
        // still read the old filter; the selectedMenu observer highlights the buttons again and
        // rebuilds once the new value arrives.
        currentViewModel?.selectedMenu?.postValue(menu)
        setButtons()
    }

    /**
     * Highlights titleText for ALL and subtitleText for SCORING; it throws if currentViewModel or
     * its selected value is null.
     */
    fun setButtons() {
        val allButton = binding?.titleText
        allButton.setHighlighted(currentViewModel!!.selectedMenu.value!! == MenuPlayByPlayEnum.ALL)
        val scoringButton = binding?.subtitleText
        scoringButton.setHighlighted(currentViewModel!!.selectedMenu.value!! == MenuPlayByPlayEnum.SCORING)
    }

    override fun onClick(view: View) {
        if (view == binding?.titleText) {
            setActive(MenuPlayByPlayEnum.ALL)
        } else if (view == binding?.subtitleText) {
            setActive(MenuPlayByPlayEnum.SCORING)
        }

        // Runs for every click, including clicks on views other than the two filter buttons.
        binding?.recyclerList?.scrollToPosition(0)
    }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and missingId is
     * updated before each lookup, so the exception names the first absent view. Example: if
     * title_text is found but subtitle_text is not, the message names subtitle_text.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.f_1_refreshable_list, container, false)
        var missingId = R.id.title_text
        val titleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.title_text)
        if (titleText != null) {
            missingId = R.id.subtitle_text
            val subtitleText = ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitle_text)
            if (subtitleText != null) {
                missingId = R.id.top_line
                // top_line is only checked for presence here and is not passed into the binding.
                val topLine = ViewBindings.findChildViewById<View>(rootView, R.id.top_line)
                if (topLine != null) {
                    topLine as TextView
                    missingId = R.id.recycler_list
                    val recyclerList = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recycler_list)
                    if (recyclerList != null) {
                        missingId = R.id.refresh_layout
                        val refreshLayout =
                            ViewBindings.findChildViewById<SwipeRefreshLayout>(rootView, R.id.refresh_layout)
                        if (refreshLayout != null) {
                            // The layout's root must be a RelativeLayout, or this cast throws.
                            val root = rootView as RelativeLayout
                            binding = RefreshableListBinding(
                                root,
                                titleText,
                                subtitleText,
                                recyclerList,
                                refreshLayout
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
