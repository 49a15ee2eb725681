/*
 * Shows a team's upcoming fixtures as one tab inside a team detail screen, using the TeamDetail
 * that the parent fragment's TeamDetailViewModel exposes. Each new detail is turned into score
 * items on the IO dispatcher and stored in items, then setViewsOnDataChange runs through handler
 * to show either the list or the empty-state text. Pull-to-refresh only turns on the spinner and
 * posts a BusOnSwipeRefresh event, and the next data change turns the spinner off. initViewModels
 * must run before subscribeViewModels, because parentViewModel stays null until then and no
 * observer would be attached.
 */
package com.taltanix.bw.ui.fragment.detail.team

import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.data.models.detail.TeamDetail
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.binding2.TextListItemBinding
import app.matchstats.MatchItemBuilder
import app.viewmodel.TeamDetailViewModel
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.MatchesAdapter

class TeamDetailChildUpcomingFragment
    : BaseChildFragment<TextListItemBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * The sport id goes into the arguments bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun getInstance(sportId: Int): TeamDetailChildUpcomingFragment {
            return TeamDetailChildUpcomingFragment().apply {
                arguments = Bundle().also {
                    it.putInt("ARG_SPORT_ID", sportId)
                }
            }
        }
    }

    private var parentViewModel: TeamDetailViewModel? = null

    private val adapter = MatchesAdapter(
        activeFragmentEnum = ActiveFragmentEnum.DETAIL_TEAM,
        matchesListType = MatchesListType.UPCOMING_TEAM,
        sportInterface = this
    )

    var items = arrayListOf<AdapterScoreItem>()

    override fun getScreen(): Screen {
        return Screen.DETAIL_TEAM_UPCOMING
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.detail_upcoming)
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoping to requireParentFragment gives this tab the parent's ViewModel instance; it
        // throws if the fragment is not nested.
        parentViewModel = ViewModelProvider(requireParentFragment()).get(TeamDetailViewModel::class.java)
    }

    override fun initViews() {
        // ConcatAdapter puts the footer rows after all match rows.
        setRecyclerView(
            binding?.tabsBinding?.recyclerView,
            ConcatAdapter(adapter, footerSpanishAdapter)
        )

        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        (binding?.holder?.extra as TextView?)?.text = getString(R.string.error_no_upcoming_events_at_the_moment)
        // 180dp bottom padding, converted to pixels
        (binding?.holder?.extra as TextView?)?.let {
            // For example, a density of 2.0 gives 360 px of bottom padding.
            it.setPadding(0, 0, 0, (180f * it.context.resources.displayMetrics.density).toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TextListItemBinding.inflateTextListItem(inflater, container)
        this.binding = binding

        return binding.root
    }

    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true

        // No data is loaded here, so the spinner stays on until setViewsOnDataChange runs after
        // new data arrives.
        EventBus.getDefault().post(BusOnSwipeRefresh(TeamDetailChildUpcomingFragment::class.java))
    }

    override fun setViewsOnDataChange() {
        if (items.isNotEmpty()) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE

            adapter.submitList(items)
            // The footer is made visible only when there are matches, and the empty branch does
            // not hide it again.
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }

        // The spinner is cleared in both branches, so an empty result still ends a refresh.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // The observer is tied to viewLifecycleOwner and is removed when the view is destroyed; if
        // teamDetail is null, nothing is observed.
        parentViewModel?.let { vm ->
            vm.teamDetail?.observe(viewLifecycleOwner, this::onTeamDetailChanged)
        }
    }

    private fun onTeamDetailChanged(teamDetail: TeamDetail?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val sport = getSport()
            val detail = teamDetail!!

            val items = arrayListOf<AdapterScoreItem>()

            // If building fails, the exception is swallowed and the empty local list is kept, so
            // the empty-state text is shown.
            try {
                if (detail.fixturesList.isNotEmpty()) {
                    items.addAll(
                        MatchItemBuilder.buildFilteredItems(
                            sport = sport,
                            matches = detail.fixturesList,
                            groupByStage = false,
                            useStartDateForHeaders = true
                        )
                    )
                }
            } catch (e: Exception) {
                checkNotNull(e)
            }

            // The field is replaced with a freshly built list instead of changing the list that
            // was already submitted to the adapter.
            this@TeamDetailChildUpcomingFragment.items = items

            // View updates are posted through handler instead of running inside the IO coroutine.
            handler.post { setViewsOnDataChange() }
        }
    }
}
