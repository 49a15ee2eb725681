/*
 * Runs the onboarding step where the user picks favourite teams for one sport, made of a sport
 * selector, a sport row showing how many teams are chosen, and a two-column team grid. The grid
 * shows either popular teams or search results. A SearchViewModel taken from the parent fragment
 * receives typed text and produces both lists. Its LiveData updates keyword and searchEnum, and
 * each result goes through setViewsOnDataChange, which picks setPreloaded or setSearch from the
 * current searchEnum. Changing sport updates SportUtils first, clears the view model's popular
 * data, reloads it, and then rebuilds the selector, sport row and search field.
 */
package com.taltanix.bw.ui.fragment.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.core.SportUtils
import app.ui.binding2.SpinnerListBinding
import app.features.OnboardingFavouritesHolder
import ui.SearchBarBinding
import app.viewmodel.SearchViewModel

import app.ui.binding2.RecyclerHolder
import com.github.ybq.android.spinkit.SpinKitView
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.data.enums.TypeEnum
import com.taltanix.bw.ui.adapter.recyclerview.function.onboarding.OnboardingSportAdapter
import com.taltanix.bw.ui.adapter.recyclerview.function.onboarding.OnboardingTeamAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport

class OnboardingFavouritesChild1Fragment :
    BaseChildFragment<SpinnerListBinding>() {

    /**
     * Passed to initSportSelector both on first setup and after each sport change, so the
     * exclusion stays the same.
     */
    private val exclude = arrayListOf(Sport.TENNIS)

    /**
     * Stays null until initViewModels runs, and every use is a safe call, so earlier calls do
     * nothing.
     */
    private var viewModel: SearchViewModel? = null

    private val onboardingSportAdapter = OnboardingSportAdapter()
    private val onboardingTeamAdapter = OnboardingTeamAdapter(this)

    /**
     * Written only by the searchText observer, so it mirrors the view model's current text.
     */
    var keyword: String? = null
    /**
     * Decides which list setViewsOnDataChange shows. It is reset to Preloaded on each sport change
     * and replaced by every preloadedState emission.
     */
    var searchEnum: SearchEnum = SearchEnum.Preloaded

    /**
     * Held so setPreloaded can unregister the previous observer before adding a new one.
     */
    private var teamDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Looks up the teams stored for the selected sport and passes that sport with their count. For
     * example, three stored teams give setItems(sport, 3), and a sport with no entry gives 0.
     */
    private fun initSportAdapter() {
        val teams = OnboardingFavouritesHolder.favourites
        val selectedSport = SportUtils.getSelectedSport().let {
            OnboardingFavouritesHolder.teamsBySport[it]
        }?.toMutableList()

        onboardingSportAdapter.setItems(
            SportUtils.getSelectedSport(),
            selectedSport?.size ?: 0
        )
    }

    /**
     * Clears focus and text, then sets a hint per sport, and any sport not listed gets an empty
     * hint. The TextWatcher from initViews is already attached, so the cleared text is also
     * forwarded to viewModel.onTextChanged.
     */
    private fun initTeamSearch() {
        binding?.contentBinding?.searchInput?.clearFocus()
        binding?.contentBinding?.searchInput?.setText(null)
        binding?.contentBinding?.searchInput?.setHint(
            when (SportUtils.getSelectedSport()) {
                Sport.SOCCER -> getString(R.string.search_soccer)
                Sport.TENNIS -> getString(R.string.search_tennis)
                Sport.ICE_HOCKEY -> getString(R.string.search_ice_hockey)
                Sport.BASKETBALL -> getString(R.string.search_basketball)
                Sport.CRICKET -> getString(R.string.search_cricket)
                Sport.AMERICAN_FOOTBALL -> getString(R.string.search_american_football)
                Sport.RUGBY_UNION -> getString(R.string.search_rugby)
                Sport.BASEBALL -> getString(R.string.search_baseball)
                else -> ""
            }
        )
    }

    private fun setPreloaded() {
        // Without this, each preloaded refresh would add another observer, and earlier ones would
        // keep firing.
        teamDataObserver?.let { onboardingTeamAdapter.unregisterAdapterDataObserver(it) }
        teamDataObserver = object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Only a non-empty list in Preloaded mode makes the lists visible, but loading is
                // hidden on every change, even an empty one.
                if (onboardingTeamAdapter.itemCount > 0 && searchEnum == SearchEnum.Preloaded) {
                    binding?.primaryList?.isVisible = true
                    binding?.emptyLayout?.isVisible = true
                }
                showLoading(false)

            }
        }
        onboardingTeamAdapter.registerAdapterDataObserver(teamDataObserver!!)

        // The observer is registered before this call, so the change from this very setItems is
        // seen and can hide the spinner.
        onboardingTeamAdapter.setItems(viewModel?.popularItems)
        binding?.secondaryList?.scrollToPosition(0)
        binding?.scrollView?.scrollTo(0, 0)
    }

    /**
     * Loading is not hidden here directly. The observer from the last setPreloaded stays
     * registered and hides it when this setItems changes the data.
     */
    private fun setSearch() {
        onboardingTeamAdapter.setItems(viewModel?.teamItems)
        binding?.secondaryList?.scrollToPosition(0)
        binding?.scrollView?.scrollTo(0, 0)
        binding?.emptyLayout?.isGone = true
    }

    private fun showLoading(show: Boolean) {
        if (show)
            binding?.loadingView?.isVisible = true
        else
            binding?.loadingView?.isGone = true
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun getTabTitle(): String {
        return ""
    }

    /**
     * Scoped to the parent fragment, so children of the same parent share one instance. The sport
     * is set before loadPopular so the first popular load uses it.
     */
    override fun initViewModels() {
        viewModel =
            ViewModelProvider(requireParentFragment())[SearchViewModel::class.java].apply {
                sport = this@OnboardingFavouritesChild1Fragment.getSport()
            }
        viewModel?.loadPopular(TypeEnum.TEAM)
    }

    override fun initViews() {
        // Every change to the field, including the programmatic clears in initTeamSearch and the
        // clear button, sends the full text as a TEAM search.
        binding?.contentBinding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel?.onTextChanged(TypeEnum.TEAM, s.toString())
            }
        })

        binding?.contentBinding?.clearButton?.setOnClickListener {
            binding?.contentBinding?.searchInput?.setText(null)
        }

        binding?.primaryList?.adapter = onboardingSportAdapter

        binding?.secondaryList?.adapter = onboardingTeamAdapter
        // Lays the team grid out in two columns.
        binding?.secondaryList?.layoutManager = GridLayoutManager(requireContext(), 2)

        initSportSelector(binding?.headerBinding?.e, exclude)

        initSportAdapter()
        initTeamSearch()

        // The spinner stays until the team adapter's observer reports a data change.
        showLoading(true)
    }

    /**
     * Builds the binding by hand, looking up each required child in turn. Before each lookup, id
     * is set to the view being sought, so after a failure it holds the first missing view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_onboarding_favourites_child_1, container, false)
        var id = R.id.include_search
        val searchView = ViewBindings.findChildViewById<View>(view, id)
        if (searchView != null) {
            val contentBinding = SearchBarBinding.bind(searchView)
            id = R.id.include_sports
            val sportList = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (sportList != null) {
                val headerBinding = RecyclerHolder(11, sportList)
                id = R.id.loading
                val loadingView = ViewBindings.findChildViewById<SpinKitView>(view, id)
                if (loadingView != null) {
                    id = R.id.nested_scroll_view
                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
                    if (scrollView != null) {
                        id = R.id.popular_layout
                        val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (emptyLayout != null) {
                            id = R.id.recycler_view_sports
                            val primaryList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (primaryList != null) {
                                id = R.id.recycler_view_teams
                                val secondaryList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (secondaryList != null) {
                                    // A layout whose root is not a RelativeLayout fails here with
                                    // a ClassCastException.
                                    val root = view as RelativeLayout
                                    binding = SpinnerListBinding(
                                        root, contentBinding, headerBinding, loadingView,
                                        scrollView, emptyLayout, primaryList, secondaryList
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first required view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun changeSport(sport: Sport) {
        // Choosing the sport that is already selected does nothing.
        if(sport != SportUtils.getSelectedSport()) {
            showLoading(true)
            // Must run before initSportSelector, initSportAdapter and initTeamSearch, which all
            // read the sport back from SportUtils.
            SportUtils.setSelectedSport(sport)
            searchEnum = SearchEnum.Preloaded
            viewModel?.apply {
                this.sport = sport
                // The view model's sports become every sport except the new one.
                this.sports = SportUtils.getSportsExcluding(arrayListOf(sport))
                // Cleared before loadPopular so the previous sport's popular data is not left on
                // the view model.
                popular = null
                popularItems = null
            }
            viewModel?.loadPopular(TypeEnum.TEAM)
            initSportSelector(binding?.headerBinding?.e, exclude)
            initSportAdapter()
            initTeamSearch()
        }
    }

    override fun setViewsOnDataChange() {
        // Any other SearchEnum value leaves the views unchanged.
        when(searchEnum) {
            SearchEnum.Preloaded -> setPreloaded()
            SearchEnum.Search -> setSearch()
            else -> {}
        }
    }

    override fun subscribeViewModels() {
        // Tied to viewLifecycleOwner, so these observers stop with the view. Both result streams
        // use the same dispatcher, so the latest preloadedState decides which list a result fills.
        viewModel?.searchText?.observe(viewLifecycleOwner) { keyword = it }
        viewModel?.preloadedState?.observe(viewLifecycleOwner) { searchEnum = it }
        viewModel?.popularResult?.observe(viewLifecycleOwner) { setViewsOnDataChange() }
        viewModel?.searchResult?.observe(viewLifecycleOwner) { setViewsOnDataChange() }
    }

    /**
     * Refreshes only the chosen-team count in the sport row, not the team grid.
     */
    fun teamsChanged() {
        initSportAdapter()
    }

    companion object {
        /** The clear button empties the search field. */
        @JvmStatic
        fun onClearSearchClicked(fragment: OnboardingFavouritesChild1Fragment?, view: android.view.View) {
            // Does the same as the clear button, and the cleared text is forwarded as an empty
            // search.
            fragment!!.binding?.contentBinding?.searchInput?.setText(null)
        }
    }
}
