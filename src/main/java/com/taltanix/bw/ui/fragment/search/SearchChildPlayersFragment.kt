/*
 * Shows the players tab of a search screen, driven by a SearchViewModel that it shares with the
 * parent fragment. The search-text and preloaded-state observers only store values in fields. Each
 * emission of popular or search results re-renders the whole Compose content. The render first
 * checks the keyword with SearchWhispererHelper: a match shows a message with a link button,
 * otherwise the content follows the stored state. Lists filtered by sport are cached on the view
 * model, so later renders reuse them.
 */
package com.taltanix.bw.ui.fragment.search

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.SearchEnum
import com.taltanix.bw.data.models.api.main.Player
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import app.util.CommonUtils
import app.util.OddsVisibility
import app.ui.binding2.ComposeHostBinding
import app.core.SearchWhispererHelper
import app.ui.filter.ItemList
import app.ui.util.ViewUtils.openUrl
import app.viewmodel.SearchViewModel

class SearchChildPlayersFragment : BaseChildFragment<ComposeHostBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until initViewModels runs, and every use is null-safe, so earlier calls do
     * nothing.
     */
    private var viewModel: SearchViewModel? = null

    override fun getScreen(): Screen?
        = null

    /**
     * Stays Preloaded until preloadedState emits; any other SearchEnum value leaves the current
     * content as it is.
     */
    private var searchEnum = SearchEnum.Preloaded
    private var keyword: String? = null

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.label_players)
    }

    override fun initViewModels() {
        super.initViewModels()
        // the view model is shared with the parent search fragment
        viewModel = ViewModelProvider(requireParentFragment())[SearchViewModel::class.java]
        // Sets the sport before setPreloaded and setSearch read vm.sport for filtering.
        viewModel?.initSport(getSport())
    }

    public override fun initViews() {

    }

    override fun subscribeViewModels() {
        // These two observers trigger no render, so a new keyword or state takes effect only on
        // the next result emission.
        viewModel?.searchText?.observe(viewLifecycleOwner) { keyword = it }

        viewModel?.preloadedState?.observe(viewLifecycleOwner) { searchEnum = it }

        viewModel?.popularResult?.observe(viewLifecycleOwner) { setViewsOnDataChange() }

        viewModel?.searchResult?.observe(viewLifecycleOwner) { setViewsOnDataChange() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeHostBinding = ComposeHostBinding.inflate(inflater, container)
        binding = composeHostBinding
        return composeHostBinding.root
    }

    override fun onRefresh() {
    }

    override fun setViewsOnDataChange() {
        // search logic
        val keywordFound = SearchWhispererHelper.containsKeyword(keyword)

        // A keyword match takes precedence over the preloaded or search state.
        if (keywordFound) {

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

        // preloaded logic
        var players: ArrayList<Player>? = null

        viewModel?.also {

            // Filters only while the cache is null, so a cached list is reused until the view
            // model clears it; if popular is null the cache stays null and is retried next render.
            if (it.popularPlayers == null) {
                val popularSection = it.popular?.let { i ->
                    i.getItemsBySport(it.sport, it.sports, i.players)
                }

                it.popularPlayers = popularSection
            }

            players = it.popularPlayers ?: ArrayList()
        }

        binding?.compose?.setContent {
            CommonUtils.contentScaffold {

                // An empty list adds no items here, whereas setSearch shows a no-result message.
                players?.takeIf { it.isNotEmpty() }?.let { i ->

                    item(key = i) { ItemList(items = i, title = requireContext().getString(R.string.label_popular_players))  }
                    item { Divider(modifier = Modifier.padding(15.dp))  }
                }

            }
        }
    }

    private fun setSearch() {
        var players: ArrayList<Player>? = null

        viewModel?.also { vm ->

            // search page

            if (vm.searchPlayers == null) {
                // Without a players list in the search result the cache stays null, and the tab
                // shows the empty message.
                vm.search?.players?.also {

                    val searchSection: ArrayList<Player>? = vm.search?.let {
                        it.getItemsBySport(vm.sport, vm.sports, it.players)
                    }

                    vm.searchPlayers = searchSection
                }

            }

            players = vm.searchPlayers ?: ArrayList()

        }

        // A null or empty list both lead to the no-result message.
        if (!players.isNullOrEmpty()) {

            binding?.compose?.setContent {

                CommonUtils.contentScaffold {

                    players.takeIf { it.isNotEmpty() }?.let { i ->
                        item(key = i) { ItemList(items = i, title = requireContext().getString(R.string.title_players))  }
                    }
                    // Unlike in setPreloaded, this divider is added outside the emptiness check.
                    item { Divider(modifier = Modifier.padding(15.dp))  }

                }
            }

        } else {

            binding?.compose?.setContent {
                OddsVisibility.emptyMessage(requireContext().getString(R.string.label_no_result))
            }

        }
    }

    private fun setBetwayButton() {
        // The message, the button text and the URL all come from the same keyword that matched in
        // setViewsOnDataChange.
        val messageText = SearchWhispererHelper.getTitleForQuery(requireContext(), keyword)
        val buttonText = SearchWhispererHelper.getHintText(requireContext())
        val url = SearchWhispererHelper.getUrlForQuery(keyword)

        binding?.compose?.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 120.dp)
            ) {
                CommonUtils.labelText(messageText)
                Spacer(modifier = Modifier.height(15.dp))
                // Tapping the header opens the URL resolved for the keyword.
                CommonUtils.brandHeader(buttonText) {
                    openUrl(requireContext(), url)
                }
            }
        }
    }

    companion object {

        /**
         * The sport id goes into the arguments bundle rather than a constructor, because Android
         * recreates fragments through their no-argument constructor and restores the arguments.
         */
        fun newInstance(sport: Sport): SearchChildPlayersFragment {
            val bundle = Bundle()
            bundle.putInt("ARG_SPORT_ID", sport.id)
            val f = SearchChildPlayersFragment()
            f.arguments = bundle
            return f
        }
    }
}
