/*
 * Shows the upcoming matches for the selected sport in a pull-to-refresh list, with an empty-state
 * text when there are none. Each main-interval tick, and each pull-to-refresh, requests upcoming
 * stages, and UpcomingMatchesCallback passes the results into a TwoLiveDataViewModel shared with
 * the parent fragment. Its loadingState carries the match list into the adapter, and its
 * errorState carries the count used in the tab title. The parent's menu view model is then told to
 * redraw. initViewModels has to run before the request and the subscriptions, because every use of
 * the nullable view models is skipped while they are null.
 */
package com.taltanix.bw.ui.fragment

import com.taltanix.bw.app.App
import app.matches.adapters.MatchesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.ui.binding2.TextListItemBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.constants.OddsConfig
import app.core.RefreshIntervals
import app.core.SportUtils
import app.dispatch.DispatchAdapter
import androidx.appcompat.content.res.AppCompatResources
import org.greenrobot.eventbus.Subscribe as BusSubscribe
import app.notification.AnalyticsWrapper
import app.notification.LocaleHelper
import org.greenrobot.eventbus.ThreadMode
import app.remoteconfig2.RemoteConfigs
import app.viewmodel.SingleLiveDataViewModel
import app.viewmodel.TwoLiveDataViewModel
import viewmodel.UpcomingMatchesCallback
import http.enqueue
import android.widget.TextView

class LiveChildUpcomingFragment : BaseChildFragment<TextListItemBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the parent fragment's scope, so the parent and this child share one instance, and
     * the same holds for menuViewModel.
     */
    private var matchesViewModel: TwoLiveDataViewModel? = null
    var menuViewModel: SingleLiveDataViewModel? = null
    val adapter = MatchesAdapter(ActiveFragmentEnum.UPCOMING, MatchesListType.MATCHES, this)
    /**
     * -1 means no count has been received yet, and getTabTitle shows no title until one arrives.
     */
    var count = -1

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        matchesViewModel?.let { viewModel ->
            // Requests the upcoming matches; the response is handed to the matches view model.
            val sport = getSport()
            val callback = UpcomingMatchesCallback(viewModel, sport)
            val call = ApiCalls.primaryService.getUpcomingStages(
                LocaleHelper.languageCode,
                sport.getBackendSport(),
                OddsConfig.getOddsList(sport),
                RemoteConfigs.getOddsProviderIds(),
                RemoteConfigs.getTimeZone()
            )
            // If the call is null, no request is sent and the list keeps its last data.
            call?.enqueue(DispatchAdapter(26, callback))
        }
    }

    /**
     * For example, a count of 5 gives two leading spaces, the upcoming string and "(5)".
     */
    override fun getTabTitle(): String =
        if (count != -1) "  ${App.instance.getString(R.string.upcoming)} ($count)" else ""

    override fun getScreen(): Screen = Screen.LIVE_UPCOMING

    override fun getMainRefreshInterval(): Long = RefreshIntervals.mediumInterval

    override fun initViewModels() {
        super.initViewModels()
        menuViewModel = ViewModelProvider(this.requireParentFragment())[SingleLiveDataViewModel::class.java]
        matchesViewModel = ViewModelProvider(this.requireParentFragment())[TwoLiveDataViewModel::class.java]
    }

    override fun initViews() {
        setRecyclerView(binding?.tabsBinding?.recyclerView, adapter)
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this@LiveChildUpcomingFragment)
        (binding?.holder?.extra as TextView?)?.let { emptyText ->
            emptyText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(emptyText.context, R.drawable.ic_no_upcoming_games),
                null,
                null
            )
        }
        (binding?.holder?.extra as TextView?)?.text = getString(R.string.empty_state_no_upcoming_games)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the selected sport once for each fragment creation, not on every refresh.
        AnalyticsWrapper.trackSport(SportUtils.getSelectedSport())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = TextListItemBinding.inflateTextListItem(inflater, container)
        // Stored so that the other methods can reach the views through binding, and each of those
        // uses does nothing while binding is null.
        binding = inflated
        return inflated.root
    }

    override fun onRefresh() {
        // The spinner is shown at once and is only switched off in setViewsOnDataChange, once new
        // matches are delivered.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun setViewsOnDataChange() {
        // A non-empty list hides the empty-state text. This method only ever shows the footer and
        // never hides it again.
        if (adapter.itemCount > 0) {
            (binding?.holder?.extra as TextView?)?.visibility = View.GONE
            binding?.tabsBinding?.recyclerView?.visibility = View.VISIBLE
            footerSpanishAdapter.setVisible()
        } else {
            (binding?.holder?.extra as TextView?)?.visibility = View.VISIBLE
            binding?.tabsBinding?.recyclerView?.visibility = View.GONE
        }
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Despite its name, loadingState carries the match list, and each emission replaces the
        // adapter's list before the views are updated.
        matchesViewModel?.loadingState?.observe(viewLifecycleOwner) { matches ->
            adapter.matches = matches
            setViewsOnDataChange()
        }

        // The number of upcoming matches is shown in the tab title, so the menu is told to refresh.
        matchesViewModel?.errorState?.observe(viewLifecycleOwner) { upcomingCount ->
            count = upcomingCount
            // postValue delivers the change to the menu later, so the menu reads count after it
            // has been set here.
            menuViewModel?.loadingState?.postValue(true)
        }
    }

    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // Rebinds every row, since the event does not say which match changed. ThreadMode.MAIN
        // keeps this call on the main thread.
        adapter.notifyDataSetChanged()
    }
}
