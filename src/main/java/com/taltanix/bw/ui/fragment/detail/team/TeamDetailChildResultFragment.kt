/*
 * Shows a team's finished matches as a list grouped under stage headers, inside a parent team
 * detail fragment. The team id comes from the fragment arguments, and the view model is taken from
 * the parent fragment so that this tab observes the parent's team detail. Each detail update is
 * turned into header, match and divider rows on an IO coroutine and stored in items. Those rows
 * are then posted through handler to setViewsOnDataChange, which switches between the list and the
 * empty text. A swipe only posts a bus event, and the spinner is cleared whenever
 * setViewsOnDataChange runs.
 */
package com.taltanix.bw.ui.fragment.detail.team

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter
import app.matches.adapters.ViewType
import app.matchstats.MatchItemBuilder
import app.notification.LocaleHelper
import app.ui.ChainedComparator
import app.ui.binding2.TextListItemBinding
import app.viewmodel.TeamDetailViewModel
import exceptions.Exceptions
import app.sorting.ScorerComparator
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Team detail results fragment
 */
class TeamDetailChildResultFragment : BaseChildFragment<TextListItemBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initArguments; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var teamId: String

    /**
     * Replaced as a whole by each observer pass on the IO coroutine, and read by
     * setViewsOnDataChange on the posted callback.
     */
    internal var items: ArrayList<AdapterScoreItem> = ArrayList()

    /**
     * Stays null until initViewModels runs, so subscribeViewModels must come after it or nothing
     * is observed.
     */
    private var parentViewModel: TeamDetailViewModel? = null

    /**
     * The fragment itself is passed as sportInterface, so the adapter calls back into this
     * fragment.
     */
    private val adapter = MatchesAdapter(
        activeFragmentEnum = ActiveFragmentEnum.DETAIL_TEAM,
        matchesListType = MatchesListType.RESULTS_TEAM,
        sportInterface = this
    )

    override fun getScreen(): Screen
        = Screen.DETAIL_TEAM_RESULTS

    override fun getTabTitle(): String
        = App.instance.getString(R.string.RESULTS)

    override fun initArguments() {
        super.initArguments()
        // Throws if ARG_TEAM_ID is absent; getInstance always puts it.
        teamId = requireArguments().getString("ARG_TEAM_ID")!!
    }

    override fun initViewModels() {
        super.initViewModels()

        // Scoping to the parent fragment gives every child of that parent the same
        // TeamDetailViewModel instance, and requires this fragment to be hosted in a parent
        // fragment.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(
            TeamDetailViewModel::class.java
        )
    }

    override fun initViews() {
        // ConcatAdapter shows the footer rows after all match rows.
        setRecyclerView(binding?.tabsBinding?.recyclerView, ConcatAdapter(adapter, footerSpanishAdapter))
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        // Setup empty view
        (binding?.holder?.extra as TextView?)?.text = getString(R.string.NO_RESULTS)
        (binding?.holder?.extra as TextView?)?.let {
            // Converts 180 dp to pixels, so on a screen with density 2.0 the bottom padding is 360
            // px.
            it.setPadding(0, 0, 0, (180f * it.context.resources.displayMetrics.density).toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextListItemBinding.inflateTextListItem(inflater, container)
        // The binding was assigned just above, and onCreateView must return a non-null view.
        return binding?.root!!
    }

    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        // The event carries this class as its source; nothing here reloads data directly.
        EventBus.getDefault().post(BusOnSwipeRefresh(TeamDetailChildResultFragment::class.java))
    }

    override fun setViewsOnDataChange() {
        // With no rows, the footer is not made visible and the empty text is shown instead.
        if (items.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            adapter.submitList(items)
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // Runs in both branches, so any spinner started by onRefresh stops after each data pass.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        parentViewModel?.teamDetail?.observe(viewLifecycleOwner) { detail ->
            lifecycleScope.launch(Dispatchers.IO) {
                val currentSport = getSport()
                // A null detail throws here, outside the try block, so items is not updated.
                val teamDetail = detail!!
                val list = ArrayList<AdapterScoreItem>()
                try {
                    if (teamDetail.resultList.isNotEmpty()) {
                        val detailTeamId = teamDetail.teamId
                        val data = ArrayList<Match>()
                        data.addAll(teamDetail.resultList)
                        data.sortWith(ChainedComparator(0, ScorerComparator(2)))
                        // Reversing the sorted copy makes the list run opposite to the comparator
                        // order.
                        data.reverse()

                        // Current time as yyyyMMddHHmmss, comparable with the match dates
                        val calendar = Calendar.getInstance(LocaleHelper.locale)
                        calendar.timeInMillis = System.currentTimeMillis()
                        // The yyyyMMddHHmmss pattern gives a fourteen-digit number whose numeric
                        // order matches time order, and it is passed to isResult.
                        val now = SimpleDateFormat("yyyyMMddHHmmss", LocaleHelper.locale)
                            .format(calendar.time).toLong()

                        var lastStageId = ""
                        var lastHighlighted = 0
                        for (match in data) {
                            if (match.isResult(now)) {
                                if (match.isValid()) {
                                    val stageId = match.stageId
                                    val highlighted = match.highlighted
                                    // A new stage header starts whenever the stage or its highlight group changes
                                    if (stageId != lastStageId || highlighted != lastHighlighted) {
                                        // A match missing country or stage data is reported and
                                        // dropped entirely, not listed under the previous header.
                                        if (match.countryId == null || match.countryName == null ||
                                            match.stageId == null || match.stageName == null) {
                                            Exceptions.reportInvalidMatch(currentSport, match.id)
                                            continue
                                        }
                                        // Closes the previous group: its last match is flagged as
                                        // last and a divider follows it.
                                        if (list.isNotEmpty()) {
                                            list[list.size - 1].match?.isLastItemInList = true
                                            list.add(MatchItemBuilder.createDivider())
                                        }
                                        val stage = Stage()
                                        // Country and stage fields were checked as non-null above.
                                        stage.categoryId = match.countryId!!
                                        stage.categoryName = match.countryName!!
                                        stage.stageId = match.stageId!!
                                        stage.stageName = match.stageName!!
                                        stage.highlighted = match.highlighted
                                        list.add(AdapterScoreItem(ViewType.VIEW_TYPE_STAGE, stage, null, null))
                                        lastStageId = stageId!!
                                        lastHighlighted = highlighted
                                    }
                                    // A null teamId throws here and is caught below, keeping only
                                    // the rows built so far.
                                    match.h2h = MatchItemBuilder.getH2H(detailTeamId!!, match)
                                    list.add(MatchItemBuilder.createMatchItem(currentSport, match))
                                } else {
                                    Exceptions.reportInvalidMatch(currentSport, match.id)
                                }
                            }
                        }
                        // Closes the final group in the same way, but only when the last row holds
                        // a match.
                        if (list.isNotEmpty() && list[list.lastIndex].match != null) {
                            list[list.lastIndex].match?.isLastItemInList = true
                            list.add(MatchItemBuilder.createDivider())
                        }
                    }
                } catch (e: Exception) {
                    // Any exception ends the loop early, and the partial list is still assigned
                    // and shown.
                    checkNotNull(e)
                }
                items = list
                // setViewsOnDataChange touches views, so it is posted through handler instead of
                // running on this IO coroutine.
                handler.post { setViewsOnDataChange() }
            }
        }
    }

    companion object {

        /**
         * Stores both ids in the arguments; ARG_TEAM_ID is the key that initArguments reads.
         */
        fun getInstance(sportId: Int, teamId: String) =
            TeamDetailChildResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("ARG_SPORT_ID", sportId)
                    putString("ARG_TEAM_ID", teamId)
                }
            }
    }
}
