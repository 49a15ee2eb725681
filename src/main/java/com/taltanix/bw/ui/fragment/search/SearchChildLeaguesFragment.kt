/*
 * Renders the leagues tab of a search screen into a Compose host, choosing one of three views: a
 * branded link panel when the keyword matches the search helper, otherwise popular stages and
 * categories, or sport-filtered search stages. State lives in a SearchViewModel shared with the
 * parent fragment. Observers copy the keyword and mode into fields and redraw whenever a popular
 * or search result arrives. Filtered stage lists are cached back on the view model, so later
 * redraws reuse them instead of filtering again.
 */
package com.taltanix.bw.ui.fragment.search

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notification.AnalyticsWrapper
import app.ui.filter.ItemCategoryList
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import app.ui.binding2.ComposeHostBinding
import app.core.SearchWhispererHelper
import app.ui.filter.ItemList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.util.ViewUtils
import app.viewmodel.SearchViewModel
import app.util.CommonUtils.brandHeader
import app.util.CommonUtils.contentScaffold
import app.util.CommonUtils.labelText
import app.util.OddsVisibility.emptyMessage as messageText
import widgets.spaceHeight_

class SearchChildLeaguesFragment : BaseChildFragment<ComposeHostBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override fun getScreen(): Screen? = null

    override fun getTabTitle(): String = App.instance.getString(R.string.leagues)


    private var viewModel: SearchViewModel? = null
    var keyword: String? = null

    var searchEnum = SearchEnum.Preloaded

    override fun initViewModels() {
        super.initViewModels()
        // Scoping to the parent fragment gives every sibling tab the same model instance, along
        // with its cached lists and LiveData.
        viewModel = ViewModelProvider(requireParentFragment()).get(SearchViewModel::class.java)
        // The sport set here is the one used later to filter popular and search stages for this
        // tab.
        viewModel?.sport = getSport()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ComposeHostBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun initViews() {}

    override fun setViewsOnDataChange() {

        // A keyword match overrides the mode entirely; any mode other than Preloaded or Search
        // leaves the current content unchanged.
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


    private fun setPreloaded() {
        lifecycleScope.launch {

            // Returns cached popularStages if present, otherwise filters popular.stages by sport
            // and caches the result; an absent popular result gives an empty list, and only a null
            // viewModel gives null.
            val stagesDeferred = async(Dispatchers.IO) {
                viewModel?.let { searchViewModel ->
                    (searchViewModel.popularStages ?: searchViewModel.popular?.let { popular -> popular.getItemsBySport(searchViewModel.sport, searchViewModel.sports, popular.stages) }?.also {
                        searchViewModel.popularStages = it
                    }) ?: arrayListOf()
                }
            }

            val categoriesDeferred = async(Dispatchers.IO) {
                // Returns cached categories or loads them off the main thread; the result is null
                // when there is no viewModel or the load yields null.
                viewModel?.let { it.popularCategories ?: withContext(Dispatchers.IO) { it.loadPopularCategories() } }
            }

            val stages = stagesDeferred.await()
            val categories = categoriesDeferred.await()
            // The mode may switch to Search while both loads run; returning here keeps stale
            // popular content from replacing what setSearch drew.
            if (searchEnum != SearchEnum.Preloaded) return@launch

            binding?.compose?.setContent {
                contentScaffold(
                    content = {
                        if (!stages.isNullOrEmpty()) {
                            // Sections appear only for non-empty lists, while the spacer is always
                            // emitted, so no data gives an otherwise blank scaffold rather than a
                            // message.
                            item {
                                ItemList(items = stages, title = requireContext().getString(R.string.preloaded_events))
                            }
                        }

                        if (!categories.isNullOrEmpty()) {
                            item {
                                ItemCategoryList(items = categories, viewModel = viewModel)
                            }
                        }

                        item {
                            spaceHeight_()
                        }

                    }
                )

            }
        }
    }


    private fun setSearch() {

        // Uses the same cache-or-filter pattern with searchStages; a missing search or one without
        // stages produces an empty list and therefore the no-result message.
        val stages = viewModel?.run { searchStages ?: search?.takeIf { it.stages != null }?.let { it.getItemsBySport(sport, sports, it.stages) }?.also { searchStages = it } } ?: arrayListOf()

        if (stages.isNotEmpty()) {
            binding?.compose?.setContent {
                contentScaffold(content = {
                    if (stages.isNotEmpty()) {
                        // Keying by the list itself ties the item's identity to that list's
                        // contents.
                        item (key = stages) {
                            ItemList(items = stages, title = requireContext().getString(R.string.search_results))
                        }
                    }

                    item {
                        spaceHeight_()
                    }


                })
            }
        } else {
            binding?.compose?.setContent {
                messageText(requireContext().getString(R.string.no_search_result))
            }
        }
    }


    private fun setBetwayButton() {
        // A local copy is captured by the click lambda, so tracking and the opened URL use the
        // keyword present at render time even if the field changes later.
        val keyword = keyword
        val betwayUrl = SearchWhispererHelper.getUrlForQuery(keyword)
        val betwayText = SearchWhispererHelper.getTitleForQuery(requireContext(),keyword)
        val buttonText = SearchWhispererHelper.getHintText(requireContext())

        binding?.compose?.setContent {


            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 120.dp, end = 16.dp, bottom = 16.dp)) {
                labelText(betwayText)
                Spacer(modifier = Modifier.height(15.dp))
                brandHeader(buttonText) {
                    // The search is tracked before the browser is opened, with the URL passed
                    // along for the analytics event.
                    AnalyticsWrapper.trackSearch(getActiveSport(), Type.STAGE, keyword, betwayUrl)
                    ViewUtils.openUrl(requireContext(), betwayUrl)
                }
            }
        }

    }

    override fun subscribeViewModels() {
        // Only stores the value; redraws are triggered by the result observers below.
        viewModel?.searchText?.observe(viewLifecycleOwner) {
            keyword = it
        }

        viewModel?.preloadedState?.observe(viewLifecycleOwner) {
            searchEnum = it
        }

        // Each popular or search emission re-runs the full choice in setViewsOnDataChange, using
        // whatever keyword and mode were last stored.
        viewModel?.popularResult?.observe(viewLifecycleOwner) {
            setViewsOnDataChange()
        }

        viewModel?.searchResult?.observe(viewLifecycleOwner) {
            setViewsOnDataChange()

        }
    }

    override fun onRefresh() {

    }

    companion object {

        fun newInstance(sport: Sport): SearchChildLeaguesFragment {
            return SearchChildLeaguesFragment().apply {
                // The sport id goes into the arguments bundle so it survives fragment recreation.
                arguments = Bundle().also { it.putInt("ARG_SPORT_ID", sport.id) }
            }
        }

    }
}
