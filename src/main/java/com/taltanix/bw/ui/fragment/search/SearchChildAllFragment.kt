/*
 * Renders the "all" tab of a search screen into a Compose host view. Depending on the state, it
 * shows a popular list, a search result list grouped by sport, or a keyword card that opens a
 * link. The SearchViewModel it uses is scoped to the parent fragment, so this tab shares search
 * state and cached items with its siblings. subscribeViewModels only stores the keyword and search
 * state into fields. Each popular or search result emission then calls setViewsOnDataChange, which
 * reads those fields to pick a renderer, and that renderer replaces the whole compose content.
 */
package com.taltanix.bw.ui.fragment.search

import com.taltanix.bw.app.App
import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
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
import app.ui.binding2.ComposeHostBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import app.util.OddsVisibility
import app.util.CommonUtils.brandHeader
import app.util.CommonUtils.contentScaffold
import app.util.CommonUtils.labelText
import app.core.SearchWhispererHelper
import app.ui.filter.ItemList
import app.ui.util.ViewUtils
import app.viewmodel.SearchViewModel

class SearchChildAllFragment : BaseChildFragment<ComposeHostBinding>(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * Only the sport id goes into the arguments bundle, so the fragment can be rebuilt from
         * its arguments alone.
         */
        fun newInstance(sport: Sport): SearchChildAllFragment {
            val fragment = SearchChildAllFragment()
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", sport.id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts as Preloaded, so a result that arrives before any state emission renders the popular
     * list.
     */
    var searchEnum = SearchEnum.Preloaded
    private var viewModel: SearchViewModel? = null
    var keyword: String? = null

    override fun getScreen(): Screen?
        = null
    override fun getTabTitle(): String
        = App.instance.getString(R.string.txt_all)

    override fun initViewModels() {
        super.initViewModels()
        val activity = requireParentFragment()

        // The provider is keyed on the parent fragment rather than this one, so every child of
        // that parent gets the same view model instance.
        viewModel = ViewModelProvider(activity)[SearchViewModel::class.java]
        viewModel?.initSport(getSport())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = ComposeHostBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun initViews() {}

    override fun onRefresh() {}

    // Matching keywords show the Betway button, otherwise the list for the current search state.
    override fun setViewsOnDataChange() {
        if (SearchWhispererHelper.containsKeyword(keyword)) {
            setBetwayButton()
        } else {
            // States other than Preloaded and Search draw nothing, so whatever content was shown
            // before stays on screen.
            when (searchEnum) {
                SearchEnum.Preloaded -> {
                    setPreloaded()
                }

                SearchEnum.Search -> {
                    setSearch()
                }

                else -> {}
            }
        }
    }

    override fun subscribeViewModels() {
        // This observer and the state observer below only update fields and never redraw, so a new
        // keyword or state becomes visible only on the next result emission.
        viewModel?.searchText?.observe(viewLifecycleOwner) { keyword ->
            this.keyword = keyword
        }
        viewModel?.preloadedState?.observe(viewLifecycleOwner) { searchEnum ->
            this.searchEnum = searchEnum
        }
        viewModel?.popularResult?.observe(viewLifecycleOwner) {
            setViewsOnDataChange()
        }
        viewModel?.searchResult?.observe(viewLifecycleOwner) {
            setViewsOnDataChange()
        }
    }

    private fun setPreloaded() {
        // The popular list is copied into cachedItems only while that field is null, so later
        // calls reuse the first copy instead of reading popular again.
        val items = viewModel?.let { viewModel ->
            if (viewModel.cachedItems == null) {
                viewModel.cachedItems = viewModel.popular?.getAllAsList()
            }
            viewModel.cachedItems
        } ?: ArrayList()

        // A missing view model, a null cache and an empty list all end here and show the
        // placeholder text.
        if (items.isNullOrEmpty()) {
            binding?.compose?.setContent {
                val text = requireContext().getString(R.string.we_have_noting_to_show_here)
                OddsVisibility(text)
            }
        } else binding?.compose?.setContent {
            contentScaffold {
                items.takeIf { it.isNotEmpty() }?.let { list ->
                    item(key = list) {
                        ItemList(list, requireContext().getString(R.string.txt_popular))
                    }
                }
                // The scaffold always ends with a 16dp spacer after the list.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    private fun setSearch() {
        // Items of the selected sport come first, followed by those of the other sports.
        val items = viewModel?.let { viewModel ->
            val currentSport = viewModel.sport
            // Both the current sport and the sport list must be set, or the result is an empty
            // list and the placeholder is shown. For example, a current sport A with 2 items and
            // sports [B, C] with 1 and 3 items give a 6-item list with A's two items first.
            if (currentSport != null && viewModel.sports != null) {
                val firstItems = viewModel.getItemsBySport(currentSport)

                val secondItems = ArrayList<Any>()
                viewModel.sports?.forEach {
                    secondItems.addAll(viewModel.getItemsBySport(it))
                }
                val items = ArrayList<Any>()
                items.addAll(firstItems)
                items.addAll(secondItems)
                items
            } else ArrayList<Any>(emptyList())
        }

        if (items.isNullOrEmpty()) {
            binding?.compose?.setContent {
                val text = requireContext().getString(R.string.we_have_noting_to_show_here)
                OddsVisibility(text)
            }
        } else binding?.compose?.setContent {
            contentScaffold {
                items.takeIf { it.isNotEmpty() }?.let { list ->
                    item(key = list) {
                        // Unlike the popular list, search results are drawn without a heading.
                        ItemList(list, null)
                    }
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    private fun setBetwayButton() {
        // The title, url and analytics call all use this one snapshot of the keyword.
        val keyword = keyword
        // The title, hint and url are resolved once here, outside the composition, so the click
        // handler uses the values that were current when the card was drawn.
        val title = SearchWhispererHelper.getTitleForQuery(requireContext(), keyword)
        val hint = SearchWhispererHelper.getHintText(requireContext())
        val url = SearchWhispererHelper.getUrlForQuery(keyword)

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
                labelText(title)
                Spacer(modifier = Modifier.height(15.dp))
                // A click first logs the search with the active sport, Type.STAGE, the keyword and
                // the url, and only then opens the url.
                brandHeader(
                    hint,
                    onClick = {
                        AnalyticsWrapper.trackSearch(
                            getActiveSport(),
                            Type.STAGE,
                            keyword,
                            url
                        )
                        ViewUtils.openUrl(requireContext(), url)
                    }
                )
            }
        }
    }
}
