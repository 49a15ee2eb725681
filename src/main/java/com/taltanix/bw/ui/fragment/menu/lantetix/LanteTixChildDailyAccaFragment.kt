/*
 * A child tab that lists daily accumulator bets with pull-to-refresh. initViewModels must run
 * first, because subscribeViewModels and callEndpointInMainInterval do nothing while viewModel is
 * null. Each fetch calls getDailyAcca with the language, sport, odds format and provider ids, and
 * passes the response through DispatchAdapter and DispatchHolder together with the view model. The
 * LiveData observer feeds onDataChanged. That method switches between the empty message and the
 * list, submits the list to the adapter and stops the refresh spinner.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix

import com.taltanix.bw.app.App
import app.lantetix.DailyAccaAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.ui.binding2.SpinnerMenuBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.models.lantetix.Accumulator
import android.widget.TextView
import http.enqueue
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.constants.OddsConfig
import app.dispatch.DispatchAdapter
import app.notification.LocaleHelper
import app.dispatch2.DispatchHolder
import app.remoteconfig2.RemoteConfigs
import app.viewmodel.AuxLiveDataViewModel

class LanteTixChildDailyAccaFragment : BaseChildFragment<SpinnerMenuBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var viewModel: AuxLiveDataViewModel? = null
    /**
     * The adapter is created with the fragment itself and kept for the fragment's lifetime, across
     * view recreations.
     */
    private val adapter = DailyAccaAdapter(this)

    override fun getScreen(): Screen {
        return Screen.BETTING_TOOLS_DAILY_ACCA
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.daily_acca_tools_title)
    }

    override fun initViewModels() {
        super.initViewModels()
        viewModel = ViewModelProvider(this).get(AuxLiveDataViewModel::class.java)
    }

    override fun initViews() {
        (binding?.textBinding?.f as TextView?)?.text = getString(R.string.no_data_daily_acca_message)
        // Removing the item animator stops change animations when a new list is submitted.
        binding?.tabsBinding?.recyclerView?.itemAnimator = null

        binding?.tabsBinding?.recyclerView?.adapter = adapter
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        binding?.linearLayout1?.visibility = View.GONE
    }

    override fun setViewsOnDataChange() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not add a second observer.
        viewModel?.value?.observe(viewLifecycleOwner) {
            onDataChanged(it)
        }
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()

        // Before initViewModels runs there is nowhere to deliver the result, so no request is
        // made.
        val viewModel = this.viewModel ?: return

        ApiCalls.tertiaryService
            .getDailyAcca(
                LocaleHelper.language2,
                getSport().getBackendSport(),
                OddsConfig.getOddsMatchDetailOdds(getSport()),
                RemoteConfigs.getOddsProviderIds()
            )
            .enqueue(
                DispatchAdapter(
                    26,
                    DispatchHolder(
                        19,
                        viewModel
                    )
                )
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SpinnerMenuBinding.inflateSpinnerMenu(inflater, container)
        return binding!!.root
    }

    private fun onDataChanged(list: List<Accumulator>?) {
        // A null list and an empty list both show the no-data text and hide the list container.
        binding?.textBinding?.e?.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.tabsBinding?.rootView?.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE

        // submitList also receives null, which clears the adapter.
        adapter.submitList(list)

        // Stops the spinner once data has arrived, whether refresh or the interval started the
        // request.
        setViewsOnDataChange()
    }

    override fun onRefresh() {
        // The spinner is turned on by hand as well, so it also shows when onRefresh is called
        // directly rather than by a swipe.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }
}
