/*
 * Draws the match results of a search screen as Compose content inside a host binding, sharing a
 * SearchViewModel with the parent fragment. The keyword and preloaded-state observers only store
 * values, while each popular or search result redraws through setViewsOnDataChange. The redraw
 * shows one of three things: a keyword-specific message with a link button, the popular matches
 * filtered by sport, or the searched matches filtered by sport with an empty message as fallback.
 * The filtered lists are cached on the view model, so they survive this fragment's view being
 * re-created.
 */
package com.taltanix.bw.ui.fragment.search

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.ComposeHostBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.search.Popular
import com.taltanix.bw.data.models.search.Search
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.core.SearchWhispererHelper
import app.ui.filter.ItemList
import app.ui.util.ViewUtils
import app.util.CommonUtils
import app.util.OddsVisibility.emptyMessage as EmptyMessage
import app.viewmodel.SearchViewModel
import androidx.compose.foundation.layout.Spacer as Gap

class SearchChildMatchesFragment :
    BaseChildFragment<ComposeHostBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Only the sport id goes into the arguments bundle, which Android restores when it
         * re-creates the fragment.
         */
        fun newInstance(sport: Sport) = SearchChildMatchesFragment().apply {
            arguments = Bundle().apply {
                putInt("ARG_SPORT_ID", sport.id)
            }
        }
    }

    override fun getScreen(): Screen? {
        return null
    }

    private var viewModel: SearchViewModel? = null
    private var keyword: String? = null
    private var searchEnum: SearchEnum = SearchEnum.Preloaded

    override fun getTabTitle() = App.instance.getString(R.string.matches)

    override fun initViewModels() {
        super.initViewModels()

        // Scoping to requireParentFragment() returns the parent's existing instance, so this child
        // reads and writes the same cached lists the parent holds.
        viewModel = ViewModelProvider(requireParentFragment())[SearchViewModel::class.java]
        viewModel?.initSport(getSport())
    }

    override fun initViews() {}

    override fun subscribeViewModels() {
        // A new keyword or state alone does not redraw. The shown content changes only when the
        // popular or search result live data emits after it.
        viewModel?.searchText?.observe(viewLifecycleOwner) { updateKeyword(it) }
        viewModel?.preloadedState?.observe(viewLifecycleOwner) { updateSearchEnum(it) }
        viewModel?.popularResult?.observe(viewLifecycleOwner) { onPopularChanged(it) }
        viewModel?.searchResult?.observe(viewLifecycleOwner) { onSearchChanged(it) }
    }

    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun updateSearchEnum(searchEnum: SearchEnum) {
        this.searchEnum = searchEnum
    }

    fun onSearchChanged(search: Search?) {
        setViewsOnDataChange()
    }

    fun onPopularChanged(popular: Popular?) {
        setViewsOnDataChange()
    }

    /**
     * A keyword recognised by SearchWhispererHelper wins over searchEnum. Any enum value other
     * than Preloaded or Search leaves the previous content on screen.
     */
    override fun setViewsOnDataChange() {
        if (SearchWhispererHelper.containsKeyword(keyword)) {
            setBetwayButton()
        } else {
            when (searchEnum) {
                SearchEnum.Preloaded -> setPreloaded()

                SearchEnum.Search -> setSearch()

                else -> {}
            }
        }
    }

    // Shows a message for the typed keyword and a button that opens its link
    private fun setBetwayButton() {
        val messageText = SearchWhispererHelper.getTitleForQuery(requireContext(), keyword)
        val buttonText = SearchWhispererHelper.getHintText(requireContext())
        val url = SearchWhispererHelper.getUrlForQuery(keyword)

        // The whole Compose tree is replaced, so whatever list was shown before disappears.
        binding?.compose?.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 120.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CommonUtils.labelText(
                    text = messageText
                )

                Gap(
                    modifier = Modifier
                        .height(15.dp)
                )

                // Clicking opens the url resolved when this method ran, not a url for the keyword
                // at click time.
                CommonUtils.brandHeader(
                    text = buttonText,
                    onClick = {
                        ViewUtils.openUrl(requireContext(), url)
                    }
                )
            }
        }
    }

    private fun setPreloaded() {
        // It stays null when there is no view model, and the scaffold then renders no list item.
        var matches: ArrayList<Match>? = null

        if (viewModel != null) {
            // The filtered list is built once and reused until popularMatches is set back to
            // null, so later popular results are not filtered again here.
            if (viewModel!!.popularMatches == null) {
                // The popular matches are filtered by the current sport and the sport list held on
                // the view model.
                viewModel!!.popularMatches = viewModel?.popular?.getItemsBySport(
                    viewModel!!.sport,
                    viewModel!!.sports,
                    viewModel!!.popular!!.matches
                )
            }

            // A null filter result becomes an empty list, which the takeIf below turns into no
            // list item.
            matches = viewModel!!.popularMatches ?: ArrayList()
        }

        binding?.compose?.setContent {
            CommonUtils.contentScaffold {
                matches?.takeIf { it.isNotEmpty() }?.let { items ->
                    item(key = items) {
                        ItemList(
                            items,
                            title = requireContext().getString(R.string.other_leagues)
                        )
                    }

                    // This extra empty item sits inside the let, so it appears only when the list
                    // is shown.
                    item { }
                }
            }
        }
    }

    private fun setSearch() {
        var matches: ArrayList<Match>? = null

        if (viewModel != null) {
            // Unlike setPreloaded, filtering waits until the search has matches, so the cache
            // stays null and filtering runs again on the next emission.
            if (viewModel!!.searchMatches == null && viewModel!!.search?.matches != null) {
                viewModel!!.searchMatches = viewModel?.search?.getItemsBySport(
                    viewModel!!.sport,
                    viewModel!!.sports,
                    viewModel!!.search!!.matches
                )
            }

            matches = viewModel!!.searchMatches ?: ArrayList()
        }

        // With no view model, or an empty filtered list, the message replaces the scaffold
        // entirely.
        if (matches.isNullOrEmpty()) {
            binding?.compose?.setContent {
                EmptyMessage(requireContext().getString(R.string.no_matches_and_outrights))
            }
        } else {
            binding?.compose?.setContent {
                CommonUtils.contentScaffold {
                    matches.takeIf { it.isNotEmpty() }?.let { items ->
                        item(key = items) {
                            ItemList(
                                items,
                                title = requireContext().getString(R.string.search_result)
                            )
                        }
                    }

                    // Outside the let, this trailing empty item is always added after the result
                    // list.
                    item { }
                }
            }
        }
    }

    /**
     * Pull-to-refresh does nothing for this fragment.
     */
    override fun onRefresh() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored in the base class field that the setContent calls above read
        // through binding?, so they do nothing while it is null.
        binding = ComposeHostBinding.inflate(inflater, container)

        return binding!!.root
    }
}
