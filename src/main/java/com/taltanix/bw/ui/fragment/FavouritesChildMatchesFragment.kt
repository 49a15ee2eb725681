/*
 * Shows the user's favourite matches for the active sport as a pull-to-refresh list inside a
 * parent fragment. callEndpointInMainInterval reads the stored match favourites and requests them
 * through ApiCalls with a CommentsCallback bound to the GamesViewModel, or posts an empty list
 * when there are none. The games observer hands each list to the adapter, and setViewsOnDataChange
 * then switches between the list and the empty-state text. initViewModels must run before
 * subscribeViewModels, which dereferences matchesViewModel with !!.
 */
package com.taltanix.bw.ui.fragment

import com.taltanix.bw.app.App
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.bus.OnFavouriteMatchChanged

import app.matches.adapters.MatchesAdapter
import app.api.ApiCalls
import app.ui.binding2.TextListItemBinding
import androidx.appcompat.content.res.AppCompatResources
import app.core.SportUtils as SportState
import app.ui.FavouriteUtils
import app.viewmodel.CommentsCallback
import app.viewmodel.GamesViewModel
import app.viewmodel.SingleLiveDataViewModel
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

class FavouritesChildMatchesFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    //region Variables
    private var adapter = MatchesAdapter(ActiveFragmentEnum.FAVOURITES_GAMES, MatchesListType.MATCHES, this)
    private var matchesViewModel: GamesViewModel? = null
    /**
     * Scoped to the parent fragment, so the parent and its other children see the same instance
     * and its loadingState.
     */
    private var menuViewModel: SingleLiveDataViewModel? = null
    //endregion

    override fun getScreen(): Screen {
        return Screen.FAVOURITES_MATCHES
    }

    override fun getTabTitle(): String {
        // The count is padded with spaces on both sides, e.g. three stored favourites give "
        // <Matches text> (3)  ".
        return "  ${App.instance.getString(R.string.strMatches)} (${FavouritesWrapper.getMatchFavourites(SportState.getSelectedSport()).size})  "
    }

    override fun initViewModels() {
        super.initViewModels()
        matchesViewModel = ViewModelProvider(this).get(GamesViewModel::class.java)
        // requireParentFragment throws IllegalStateException if this fragment is not nested in
        // another fragment.
        menuViewModel = ViewModelProvider(requireParentFragment()).get(SingleLiveDataViewModel::class.java)
    }

    override fun subscribeViewModels() {
        // Tied to viewLifecycleOwner, so no updates reach a destroyed view.
        matchesViewModel!!.games.observe(viewLifecycleOwner) { matches ->
            adapter.matches = matches
            setViewsOnDataChange()
        }
    }

    override fun initViews() {
        setRecyclerView(binding?.tabsBinding?.recyclerView, adapter)
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        (binding?.holder?.extra as TextView?)?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(null, AppCompatResources.getDrawable(it.context, R.drawable.no_favorite_icon), null, null)
        }
        (binding?.holder?.extra as TextView?)?.text = getString(R.string.strNoFavouriteYet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.trackFavouritesCount(getActiveSport(), Type.MATCH, FavouritesWrapper.getMatchFavourites(getActiveSport()).size)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = TextListItemBinding.inflateTextListItem(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    override fun onRefresh() {
        // The spinner stays on until setViewsOnDataChange clears it after the observer receives
        // new data.
        binding?.let { it.tabsBinding.swipeRefresh.isRefreshing = true }
        callEndpointInMainInterval()
        FavouriteUtils.cleanUpExpiredMatches(getActiveSport())
    }

    /**
     * Call endpoint and refresh data silently.
     */
    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // Quietly does nothing if initViewModels has not run yet.
        val viewModel = matchesViewModel ?: return
        val sport = getSport()
        val favourites = FavouritesWrapper.getMatchFavourites(getActiveSport())

        // With at least one favourite, the data arrives through CommentsCallback into viewModel.
        if (favourites.isNotEmpty()) {
            ApiCalls.loadFavourites(CommentsCallback(viewModel, sport), favourites)
        } else {
            // An empty list still goes through the observer, so the empty-state text appears and
            // the spinner stops.
            viewModel.games.postValue(ArrayList())
        }
    }

    override fun setViewsOnDataChange() {
        // An empty adapter hides the list and shows the no-favourites text instead.
        if (adapter.itemCount > 0) {
            footerSpanishAdapter.setVisible()
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }
        // Runs in both branches, so every data update ends a pull-to-refresh.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(favouriteChange: OnFavouriteMatchChanged) {
        // A changed favourite triggers a new request and flags loading on the view model shared
        // with the parent.
        callEndpointInMainInterval()
        menuViewModel?.loadingState?.postValue(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // Only redraws the current rows; it does not reload any data.
        adapter.notifyDataSetChanged()
    }

}
