/*
 * Shows a team's people as headed sections in one list, with the sorting done off the main thread.
 * The team detail from the parent fragment's view model is observed, and each emission hands its
 * participants to LineupSortCoroutine in the child LineupViewModel's scope. The child's
 * staffLineup and positionLineup are observed separately and fill seven TeamSquadAdapter sections,
 * which a ConcatAdapter chains together. A swipe turns the spinner on and posts a bus event naming
 * this class, and setViewsOnDataChange turns it off when lineup data arrives. initViewModels has
 * to run before subscribeViewModels, because the observers are reached through the nullable
 * view-model fields.
 */
package com.taltanix.bw.ui.fragment.detail.team

import android.widget.TextView
import app.ui2.ViewHelpers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.root.data.models.bus.BusOnSwipeRefresh
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.R
import com.taltanix.bw.app.App
import com.taltanix.bw.ui.adapter.recyclerview.TeamSquadAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.ui.binding2.TextListItemBinding
import app.viewmodel.LineupSortCoroutine
import app.viewmodel.LineupViewModel
import app.viewmodel.TeamDetailViewModel

class TeamDetailChildSquadFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {


    /**
     * Each section has its own adapter, created with this fragment. The order in which initViews
     * passes them to the ConcatAdapter sets the order on screen, with coaches first.
     */
    private val adapterCoaches = TeamSquadAdapter(this@TeamDetailChildSquadFragment)
    private val adapterSquad = TeamSquadAdapter(this@TeamDetailChildSquadFragment)
    private val adapterPitchers = TeamSquadAdapter(this@TeamDetailChildSquadFragment)
    private val adapterCatchers = TeamSquadAdapter(this@TeamDetailChildSquadFragment)
    private val adapterInfielders = TeamSquadAdapter(this@TeamDetailChildSquadFragment)
    private val adapterOutfielders = TeamSquadAdapter(this@TeamDetailChildSquadFragment)
    private val adapterDesignatedHitter = TeamSquadAdapter(this@TeamDetailChildSquadFragment)

    companion object {
        // The sport id goes into the arguments bundle under "ARG_SPORT_ID", so the framework keeps
        // it when it re-creates the fragment.
        fun getInstance(sportId: Int): TeamDetailChildSquadFragment {
            return TeamDetailChildSquadFragment().apply {
                arguments = Bundle().apply { putInt("ARG_SPORT_ID", sportId) }
            }
        }
    }


    private var parentViewModel: TeamDetailViewModel? = null
    private var childViewModel: LineupViewModel? = null




    override fun getScreen(): Screen
        = Screen.DETAIL_TEAM_SQUAD

    /**
     * Baseball, American football and basketball get the lineup title. Every other sport falls
     * through to the roster title.
     */
    override fun getTabTitle(): String
        = when (getSport()) {
            Sport.BASEBALL,
            Sport.AMERICAN_FOOTBALL,
            Sport.BASKETBALL -> App.instance.getString(R.string.team_detail_lineup)
            else -> App.instance.getString(R.string.team_detail_roster)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Headers are set in onCreate, before any view exists, so the adapters already have them
        // when initViews attaches them.
        adapterCoaches.setHeader(getString(R.string.team_details_coaches))
        // For American football, the second section takes the commentators label instead of squad,
        // but it is still filled from the second staff list.
        adapterSquad.setHeader(getString(if (getSport() == Sport.AMERICAN_FOOTBALL) R.string.team_details_color_commentators else R.string.team_details_squad))
        adapterPitchers.setHeader(getString(R.string.team_details_pitchers))
        adapterCatchers.setHeader(getString(R.string.team_details_catchers))
        adapterInfielders.setHeader(getString(R.string.team_details_infielders))
        adapterOutfielders.setHeader(getString(R.string.team_details_outfielders))
        adapterDesignatedHitter.setHeader(getString(R.string.team_details_designated_hitters))
    }

    override fun initViewModels() {
        super.initViewModels()

        // Because this view model is scoped to the parent fragment, the instance is shared with
        // the parent rather than created fresh. LineupViewModel, by contrast, is scoped to this
        // fragment alone.
        parentViewModel = ViewModelProvider(requireParentFragment())[TeamDetailViewModel::class.java]
        childViewModel = ViewModelProvider(this)[LineupViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // Observing through viewLifecycleOwner drops these observers when the view is destroyed,
        // so a re-created view does not stack duplicate observers.
        parentViewModel?.teamDetail?.observe(viewLifecycleOwner) { data ->
            val viewModel = childViewModel
            // If the child model is absent, the emission is skipped. Each new team detail launches
            // another sort on Dispatchers.Default.
            if (viewModel != null) {
                // Launch the squad coroutine for the team's participants in the child view model's scope
                viewModel.viewModelScope.launch(Dispatchers.Default) { LineupSortCoroutine(getSport(), viewModel, data.participantsList).run() }
            }
        }

        childViewModel?.staffLineup?.observe(viewLifecycleOwner) { data ->
            adapterCoaches.setItems(data.first)
            adapterSquad.setItems(data.second)
            // Both lineup observers end in setViewsOnDataChange, so the spinner stops after
            // whichever lineup arrives first.
            setViewsOnDataChange()
        }

        childViewModel?.positionLineup?.observe(viewLifecycleOwner) { data ->
            adapterPitchers.setItems(data.starters)
            adapterCatchers.setItems(data.substitutes)
            adapterInfielders.setItems(data.coaches)
            adapterOutfielders.setItems(data.injured)
            adapterDesignatedHitter.setItems(data.suspended)
            setViewsOnDataChange()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextListItemBinding.inflateTextListItem(inflater, container).also {
            binding = it
        }.root
    }

    override fun initViews() {
        (binding?.holder?.extra as TextView?)?.apply {
            text = this@TeamDetailChildSquadFragment.getString(R.string.team_detail_title_empty)
        }

        (binding?.holder?.extra as TextView?)?.let { it.setPadding(0, 0, 0, ViewHelpers.dpToPx(it, 180f)) }

        // The footer adapter is passed last, so it sits below every section.
        binding?.tabsBinding?.recyclerView?.adapter = ConcatAdapter(
            adapterCoaches,
            adapterSquad,
            adapterPitchers,
            adapterCatchers,
            adapterInfielders,
            adapterOutfielders,
            adapterDesignatedHitter,
            footerSpanishAdapter
        )
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        // The spinner is switched on here and switched off in setViewsOnDataChange once a lineup
        // observer fires.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        // Post a refresh request for this screen on the event bus
        EventBus.getDefault().post(BusOnSwipeRefresh(TeamDetailChildSquadFragment::class.java))
    }

    override fun setViewsOnDataChange() {
        // The footer is shown only after lineup data has reached the adapters.
        footerSpanishAdapter.setVisible()
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }
}
