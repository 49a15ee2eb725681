/*
 * Shows the Teams tab of a search screen by filling a Compose host view, working from a
 * SearchViewModel shared with its parent fragment. initViewModels fetches that shared view model
 * and seeds it with the sport. subscribeViewModels copies the search text and mode into fields and
 * re-renders whenever popular or search results change. setViewsOnDataChange then picks one of
 * three layouts: a branded link button, popular teams, or team search results. Each layout
 * replaces the whole Compose content, and rendering reads the keyword and mode fields, so those
 * must be current before results arrive.
 */
package com.taltanix.bw.ui.fragment.search

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notification.AnalyticsWrapper
import app.util.CommonUtils.brandHeader
import app.util.CommonUtils.contentScaffold
import app.util.CommonUtils.labelText
import app.util.OddsVisibility.emptyMessage as noDataFound
import app.ui.binding2.ComposeHostBinding
import app.core.SearchWhispererHelper
import app.ui.filter.ItemList
import app.ui.util.ViewUtils.openUrl
import app.viewmodel.SearchViewModel
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type

class SearchChildTeamsFragment : BaseChildFragment<ComposeHostBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Starts in Preloaded mode, so a render before any mode is observed shows popular teams.
     */
    var searchEnum : SearchEnum = SearchEnum.Preloaded
    private var viewModel : SearchViewModel? = null

    var keyword: String? = null

    companion object {
        /**
         * The sport travels as its id in the arguments bundle, which Android restores when the
         * fragment is recreated.
         */
        fun newInstance(sport: Sport): SearchChildTeamsFragment {
            val searchChildTeamsFragment = SearchChildTeamsFragment()
            val args = Bundle()
            args.putInt("ARG_SPORT_ID", sport.id)
            searchChildTeamsFragment.arguments = args
            return searchChildTeamsFragment
        }
    }

    /**
     * Records a team-type search event with the keyword and target url before opening the url.
     */
    private fun openBetwayLink(keyword: String?, url : String?) {
        AnalyticsWrapper.trackSearch(getActiveSport(), Type.TEAM, keyword, url)
        openUrl(requireContext(), url)
    }

    /**
     * Title, hint and url are computed before setContent, so the composable holds fixed values
     * from this render rather than reading the keyword field later.
     */
    private fun setBetwayButton() {
        val whispererHelper = SearchWhispererHelper
        val keyword = keyword
        val titleForQuery = whispererHelper.getTitleForQuery(requireContext(),keyword)
        val hintText = whispererHelper.getHintText(requireContext())
        val urlForQuery = whispererHelper.getUrlForQuery(this.keyword)
        binding?.compose?.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 120.dp, end = 16.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                labelText(titleForQuery)
                Spacer(modifier = Modifier.height(15.dp))
                brandHeader(hintText) {
                    openBetwayLink(keyword, urlForQuery)
                }
            }
        }
    }

    /**
     * If popularItems is null or empty, the scaffold is rendered with no items at all.
     */
    private fun setPreloaded() {
        val people = viewModel?.popularItems

        binding?.compose?.setContent {
            contentScaffold() {
                people?.takeIf { it.isNotEmpty() }?.let {
                    // The item is keyed by the list itself, so a different list gives Compose a
                    // new item identity.
                    item(key = it) {
                        ItemList(
                            items = it,
                            title = requireContext().getString(R.string.txtPopularTeams)
                        )
                    }
                    item {

                    }
                }
            }
        }
    }

    private fun setSearch() {
        val people = viewModel?.teamItems
        // Null and empty results both show the enter-search-terms message instead of an empty
        // scaffold.
        if (people.isNullOrEmpty()) {
            binding?.compose?.setContent {
                noDataFound(requireContext().getString(R.string.txtEnterSearchTerms))
            }
        } else {
            binding?.compose?.setContent {
                contentScaffold() {
                    if (people.isNotEmpty()) {
                        item(key = people) {
                            ItemList(
                                items = people,
                                title = requireContext().getString(R.string.txtTeams)
                            )
                        }
                    }
                    item {

                    }
                }
            }
        }
    }

    override fun getScreen(): Screen? = null

    override fun initViews() {

    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.teams)
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoping to the parent fragment makes sibling tabs share one view model instance.
        // requireParentFragment throws if this fragment is not nested in another fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(SearchViewModel::class.java)
        viewModel?.initSport(getSport())
    }

    override fun onRefresh() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeHostBinding.inflate(inflater, container)
        // The binding was assigned on the previous line, so the non-null assertion cannot fail
        // here.
        return binding!!.root
    }

    /**
     * Keyword and mode observers only store values, while the two result observers trigger
     * rendering. Each observer is tied to the view lifecycle, so it stops when the view is
     * destroyed.
     */
    override fun subscribeViewModels() {
        viewModel?.searchText?.observe(viewLifecycleOwner) {
            keyword = it
        }
        viewModel?.preloadedState?.observe(viewLifecycleOwner) {
            searchEnum = it
        }
        viewModel?.popularResult?.observe(viewLifecycleOwner) {
            setViewsOnDataChange()
        }
        viewModel?.searchResult?.observe(viewLifecycleOwner) {
            setViewsOnDataChange()
        }
    }

    /**
     * A keyword accepted by containsKeyword shows the link button in either mode. Otherwise
     * Preloaded shows popular teams and Search shows team results. Any other mode leaves the
     * current content unchanged.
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
}
