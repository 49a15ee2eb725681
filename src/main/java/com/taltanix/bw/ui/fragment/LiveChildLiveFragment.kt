/*
 * Shows live matches for the chosen sport in one RecyclerView, with a favourites section above the
 * live list. Both view models come from the parent fragment, and their LiveData feeds the
 * favourites adapter, the live list and a match count used in the tab title.
 * callEndpointInMainInterval, also run on pull-to-refresh, requests live stages and hands the
 * response to the view model, which pushes the results back through those observers. Once each
 * live list is applied, setViewsOnDataChange switches between the list and the empty-state text
 * and stops the spinner.
 */
package com.taltanix.bw.ui.fragment

import android.widget.TextView
import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.ui.binding2.TextListItemBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.models.bus.OnFavouriteMatchChanged
import com.mivenix.odds.data.constants.OddsConfig
import app.core.RefreshIntervals
import app.core.SportUtils
import androidx.appcompat.content.res.AppCompatResources
import app.clicks.FavouritesAdapter
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper
import app.notification.LocaleHelper
import app.matches.adapters.MatchesAdapter
import app.dispatch.DispatchAdapter as CallbackWrapper
import http.enqueue
import app.matches.adapters.AdapterScoreItem
import com.taltanix.bw.data.models.api.main.Stage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.remoteconfig2.RemoteConfigs
import shared.ResponseCallback
import app.viewmodel.LiveGamesViewModel
import app.viewmodel.SingleLiveDataViewModel

class LiveChildLiveFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until initViewModels runs, so every use goes through a safe call.
     */
    private var matchesViewModel: LiveGamesViewModel? = null
    private var menuViewModel: SingleLiveDataViewModel? = null
    /**
     * Comes first in the ConcatAdapter, so favourites rows appear above the live rows.
     */
    private var favouritesAdapter = FavouritesAdapter(ActiveFragmentEnum.LIVE, MatchesListType.MATCHES, this)
    private val liveAdapter = MatchesAdapter(ActiveFragmentEnum.LIVE, MatchesListType.MATCHES, this)

    /**
     * Holds -1 until the view model reports a count, and getTabTitle returns an empty title while
     * it does.
     */
    private var count = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in the base class's binding property, which later methods read as nullable.
        val viewBinding = TextListItemBinding.inflateTextListItem(inflater, container)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.trackSport(SportUtils.getSelectedSport())
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoping to the parent fragment gives this fragment the same instances as the parent and
        // its other children; requireParentFragment throws if this fragment is not nested.
        menuViewModel = ViewModelProvider(requireParentFragment())[SingleLiveDataViewModel::class.java]
        matchesViewModel = ViewModelProvider(requireParentFragment())[LiveGamesViewModel::class.java]
    }

    override fun subscribeViewModels() {
        // Bound to viewLifecycleOwner so that updates stop when the view is destroyed and no
        // destroyed views are touched.
        matchesViewModel?.itemsLiveData?.observe(viewLifecycleOwner) { items ->
            updateFavourites(this, items)
        }

        matchesViewModel?.liveGames?.observe(viewLifecycleOwner) { items ->
            updateLiveList(this, items)
        }

        matchesViewModel?.countLiveData?.observe(viewLifecycleOwner) { items ->
            updateCount(this, items)
        }
    }

    fun updateCount(fragment: LiveChildLiveFragment, integer: Int) {
        // postValue can be called from any thread and delivers the value to observers on the main
        // thread later.
        fragment.count = integer
        fragment.menuViewModel?.loadingStateLiveData?.postValue(true)
    }

    fun updateLiveList(fragment: LiveChildLiveFragment, list: ArrayList<AdapterScoreItem>) {
        // The adapter diffs a list that replaces another off the main thread, so the empty state is
        // set once the new list is in place.
        fragment.liveAdapter.submitList(list) { fragment.setViewsOnDataChange() }
    }

    fun updateFavourites(fragment: LiveChildLiveFragment, list: ArrayList<Stage>) {
        val adapter = fragment.favouritesAdapter
        // The swap of matches and the redraw run under the adapter's lock, so any other code that
        // locks the same adapter never sees them half done.
        synchronized(adapter) {
            adapter.matches = adapter.filterMatches(list).toMutableList()
            adapter.notifyDataSetChanged()
        }
    }


    override fun initViews() {
        val adapters = arrayOf(
            favouritesAdapter,
            liveAdapter
        )
        // Favourites and live matches scroll as one list, in the order of this array.
        setRecyclerView(binding?.tabsBinding?.recyclerView, ConcatAdapter(*adapters))
        // Pulling down calls onRefresh on this fragment.
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.holder?.extra as TextView?)?.let { textView ->
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(textView.context, R.drawable.no_live_event),
                null, null
            )
        }
        (binding?.holder?.extra as TextView?)?.text = getString(R.string.no_events_live)
    }

    /**
     * Builds the request from the selected sport, the current language, the sport's odds list and
     * the remote-config providers and country.
     */
    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        matchesViewModel?.let { viewModel ->
            val sport = getSport()
            // Response handler that passes the loaded stages back to the view model
            val responseCallback = ResponseCallback(28, viewModel, sport)
            ApiCalls.primaryService.getLiveStages(
                LocaleHelper.language2,
                SportUtils.getSelectedSport().getBackendSport(),
                OddsConfig.getOddsList(SportUtils.getSelectedSport()),
                RemoteConfigs.getOddsProviderIds(),
                RemoteConfigs.getCountry()
            )?.enqueue(CallbackWrapper(26, responseCallback))
        }
    }

    override fun onRefresh() {
        // The spinner is turned off in setViewsOnDataChange once a new live list has been applied.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun getScreen(): Screen {
        return Screen.LIVE_LIVE
    }

    override fun getMainRefreshInterval(): Long {
        return RefreshIntervals.shortInterval
    }

    /**
     * Only the live adapter decides. With 0 live items and 3 favourites, the empty text shows and
     * the whole list, favourites included, is hidden.
     */
    override fun setViewsOnDataChange() {
        if (liveAdapter.itemCount > 0) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            this.footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun getTabTitle(): String {
        // With a count of 5 the title is two spaces, the localized live string and " (5)".
        return if (count != -1) {
            "  " + App.instance.getString(R.string.live) + " ($count)"
        } else ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // Rebinds every live row so that each row is drawn again after the bet slip changes.
        liveAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: OnFavouriteMatchChanged) {
        // Does nothing if the view models were never set up.
        matchesViewModel?.let {
            val sport = getSport()
            val stages = it.items
            if (stages != null) {
                for (i in stages) {
                    // A stage with null matches is skipped as if it had none.
                    for (match in i.matches ?: listOf()) {
                        // The flag is recomputed from the stored favourites, by match id and the
                        // team ids at positions 0 to 3.
                        match.isFavourite = FavouritesWrapper.isFavourite(
                            SportUtils.getSelectedSport(),
                            match.id, match.getSafeTeamId(0),
                            match.getSafeTeamId(1),
                            match.getSafeTeamId(2), match.getSafeTeamId(3)
                        )
                    }
                }
            }

            // Reloads the live games after the flags are updated, so the lists pick up the new
            // favourite state.
            it.loadLiveGames(sport)
        }
    }

}
