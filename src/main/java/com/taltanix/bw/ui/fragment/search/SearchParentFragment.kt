/*
 * Builds the search screen. onCreateView inflates the layout and assembles the binding by hand,
 * then the base-class init hooks set up the toolbar, the search bar and a view pager of child tabs
 * chosen per sport. Each edit in the search input goes to SearchViewModel, and the fragment
 * observes the model's search text to send an analytics event. viewModel is only assigned in
 * initViewModels and binding only in onCreateView, so every use of either goes through a safe
 * call.
 */
package com.taltanix.bw.ui.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.install.InstallDateTracker
import app.dispatch2.DispatchHolder
import app.net.TaggedHolder
import app.notification.AnalyticsWrapper
import app.ui.binding2.PlayerControlsBinding
import databinding.SearchParentBinding
import ui.SearchBarBinding
import app.viewmodel.SearchViewModel
import androidx.viewbinding.ViewBindings
import android.text.Editable
import android.text.TextWatcher

class SearchParentFragment : BaseParentFragment<SearchParentBinding>() {

    /**
     * Null until initViewModels runs; the text watcher and the observer reach it through safe
     * calls, so edits made before then are not passed on.
     */
    private var viewModel: SearchViewModel? = null

    override fun getScreen(): Screen {
        return Screen.SEARCH
    }

    override fun initFragments() {
        // The isEmpty guard stops a second call from appending duplicate tabs. The add order is
        // the tab order: tennis gets All, Leagues, Matches (3 tabs); soccer gets All, Leagues,
        // Teams, Players, Matches (5); any other sport gets the 4 without Players.
        if (fragments.isEmpty()){
            fragments.add(SearchChildAllFragment.newInstance(getSport()))
            fragments.add(SearchChildLeaguesFragment.newInstance(getSport()))
            if (getSport() != Sport.TENNIS)
                fragments.add(SearchChildTeamsFragment.newInstance(getSport()))
            // Player search is only offered for soccer.
            if (getSport() == Sport.SOCCER)
                fragments.add(SearchChildPlayersFragment.newInstance(getSport()))
            fragments.add(SearchChildMatchesFragment.newInstance(getSport()))
        }
    }

    /**
     * Chosen from getActiveSport, while the tabs use getSport. Every sport other than soccer and
     * tennis shares the generic hint.
     */
    private val hint: String
        get() = when (getActiveSport()) {
            Sport.SOCCER -> getString(R.string.search__hint_soccer)
            Sport.TENNIS -> getString(R.string.search__hint_tennis)
            else -> getString(R.string.search__hint_other)
        }

    override fun initViewModels() {
        super.initViewModels()

        // initSport runs before loadPopular(null), so the sport is already given to the model when
        // the popular load is requested.
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java].apply {
            this.initSport(this@SearchParentFragment.getSport())
            loadPopular(null)
        }
    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.SEARCH)
        initToolbar(binding?.toolbar, MenuStateEnum.BACK)
        initSearchBar()
        // initFragments runs before initViewPager, so the fragments list inherited from the base
        // class is filled by the time the pager is set up.
        initFragments()
        initViewPager()
        showAdsBanner(false)
    }

    private fun initSearchBar() {
        binding?.searchBar?.searchInput?.hint = hint
        binding?.searchBar?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Runs after every edit, including the clear button's setText(null). The model then
            // receives the empty text and the clear button hides again.
            override fun afterTextChanged(editable: Editable?) {
                viewModel?.onTextChanged(
                    null,
                    editable.toString()
                )
                setClearButtonVisibility()
            }
        })
        binding?.searchBar?.clearButton?.setOnClickListener {
            binding?.searchBar?.searchInput?.setText(null)
        }
        // Called once at setup so the button's starting state matches the field's starting text.
        setClearButtonVisibility()
    }

    private fun setClearButtonVisibility() {
        // The button shows only when the field holds at least one character. A missing button or
        // null text ends in GONE.
        if (binding?.searchBar?.clearButton != null && binding?.searchBar?.searchInput?.text != null)
            binding?.searchBar?.clearButton?.visibility = if (binding?.searchBar?.searchInput?.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        else
            binding?.searchBar?.clearButton?.visibility = View.GONE
    }

    private fun initViewPager() {
        // The nullable casts pass null through when binding is null rather than throwing; a view
        // of the wrong widget type would still fail the cast.
        initViewpager2(
            binding?.pager?.target as ViewPager2?,
            binding?.tabs?.state as TabLayout?,
            0
        )
    }

    /**
     * Each required child is looked up in turn, and missingId moves forward just before each
     * lookup. The first absent view is therefore the one named in the exception, and later views
     * are not checked. binding is assigned and the root returned only when all four are found.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search_parent, container, false)
        // Tracks the view that was looked up last, for the error message.
        var missingId = R.id.include_search
        val searchBarView = ViewBindings.findChildViewById<View>(view, R.id.include_search)
        if (searchBarView != null) {
            val searchBar = SearchBarBinding.bind(searchBarView)
            missingId = R.id.include_tabs
            val tabsView = ViewBindings.findChildViewById<View>(view, R.id.include_tabs)
            if (tabsView != null) {
                val tabs = TaggedHolder(14, tabsView as TabLayout)
                missingId = R.id.include_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.include_toolbar)
                if (toolbarView != null) {
                    val toolbar = PlayerControlsBinding.bind(toolbarView)
                    missingId = R.id.include_viewpager
                    val pagerView = ViewBindings.findChildViewById<View>(view, R.id.include_viewpager)
                    if (pagerView != null) {
                        val pager = DispatchHolder(12, pagerView as ViewPager2)
                        val root = view as LinearLayout
                        binding = SearchParentBinding(root, searchBar, tabs, toolbar, pager)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun subscribeViewModels() {
        // Runs on each new searchText value. Only a text exactly three characters long is tracked:
        // typing "abcd" sends one event for "abc", and deleting back to three characters sends
        // another.
        viewModel?.searchText?.observe(
            viewLifecycleOwner, {
                // Reported once the query reaches three characters.
                if (it.length == 3) {
                    val bundle = Bundle()
                    bundle.putString("days_since_install", InstallDateTracker.installDateBucket)
                    bundle.putString("value", it)
                    AnalyticsWrapper.trackValueEvent("SEARCH_V2".lowercase(), it)
                }
            }
        )
    }
}
