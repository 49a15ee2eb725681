/*
 * Shows a swipe-to-refresh list of value bets for the selected sport, with Today and Tomorrow
 * buttons that choose the day. Pressing a button stores the day, sets the switchChanged flag, asks
 * the view model to load that day and moves the button highlight. A swipe or the base class's
 * interval calls callEndpointInMainInterval, which requests value bets for the current sport and
 * hands the response to a ViewModelResponse with the model and day. onBetsLoaded observes
 * valueBetsLive and swaps between the list and the empty text. It then submits the bets and clears
 * the refresh spinner.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix

import com.taltanix.bw.app.App
import app.lantetix.ChildValueBetsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCalls
import app.ui.binding2.SpinnerMenuBinding
import app.dispatch.DispatchAdapter as ResponseCallback
import http.enqueue
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.models.lantetix.LanteTixBet
import com.taltanix.bw.data.models.lantetix.LanteTixValueBets
import com.taltanix.bw.root.R
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.constants.OddsConfig
import app.remoteconfig2.RemoteConfigs
import app.notification.LocaleHelper
import app.viewmodel.LanteTixValueBetsViewModel
import viewmodels.ViewModelResponse
import viewutils.setSelected

class LanteTixChildValueBetsFragment : BaseChildFragment<SpinnerMenuBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created once per fragment instance, so it survives each rebuild of binding in onCreateView.
     */
    private val adapter = ChildValueBetsAdapter(this)
    /**
     * Stays null until initViewModels runs, and every use goes through ?. so earlier calls do
     * nothing.
     */
    private var viewModel: LanteTixValueBetsViewModel? = null
    /**
     * Set by changeData and cleared by the next onBetsLoaded, so only the first list delivered
     * after a day switch gets the clearing step.
     */
    private var switchChanged: Boolean = false
    /**
     * Holds the day that is both requested and highlighted. It starts as TODAY.
     */
    private var lanteTixDayEnum: LanteTixDayEnum = LanteTixDayEnum.TODAY

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // With no view model yet, the base interval work still runs but no request is sent.
        viewModel?.let { model ->
            val selectedSport = getSport()
            // The day is read when the request is made, so a reply that arrives after a switch
            // still carries the day it was asked for.
            val responseHandler = ViewModelResponse(0, model, lanteTixDayEnum)
            ApiCalls.primaryService.getValueBets(
                LocaleHelper.language2,
                selectedSport.getBackendSport(),
                OddsConfig.getOddsMatchDetailOdds(selectedSport),
                RemoteConfigs.getOddsProviderIds()
            ).enqueue(ResponseCallback(26, responseHandler))
        }
    }

    fun changeData(lanteTixDay: LanteTixDayEnum) {
        switchChanged = true
        lanteTixDayEnum = lanteTixDay
        viewModel?.loadValueBets(lanteTixDay)
        // Runs after the day is stored, because setButtons reads lanteTixDayEnum.
        setButtons()
    }

    override fun getScreen(): Screen {
        return Screen.BETTING_TOOLS_VALUE_BETS
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.value_bets)
    }

    override fun initViewModels() {
        super.initViewModels()
        viewModel = ViewModelProvider(this)[LanteTixValueBetsViewModel::class.java]
    }

    override fun initViews() {
        (binding?.textBinding?.f as TextView?)?.text = getString(R.string.betting_tools_intro_value)
        // With no item animator, rows change at once on each submitList and are not animated.
        binding?.tabsBinding?.recyclerView?.itemAnimator = null
        binding?.tabsBinding?.recyclerView?.adapter = adapter
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)
        initButtons()
    }

    private fun initButtons() {
        binding?.menuButton1?.button?.text = getString(R.string.main_today)
        binding?.menuButton1?.button?.setOnClickListener { changeData(LanteTixDayEnum.TODAY) }
        binding?.menuButton2?.button?.text = getString(R.string.tomorrow)
        binding?.menuButton2?.button?.setOnClickListener { changeData(LanteTixDayEnum.TOMORROW) }
        // Initial highlight follows lanteTixDayEnum, which is TODAY unless a day was already
        // chosen.
        setButtons()
    }

    private fun setButtons() {
        when (lanteTixDayEnum) {
            LanteTixDayEnum.TODAY -> {
                setSelected(binding?.menuButton1?.button, true)
                setSelected(binding?.menuButton2?.button, false)
            }

            LanteTixDayEnum.TOMORROW -> {
                setSelected(binding?.menuButton1?.button, false)
                setSelected(binding?.menuButton2?.button, true)
            }
        }
    }

    /**
     * A null or empty list hides the list container and shows the empty text. For example, null
     * gives text VISIBLE and rootView GONE, while one bet gives the reverse.
     */
    private fun onBetsLoaded(it: List<LanteTixBet>?) {
        (binding?.textBinding?.e as TextView?)?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.tabsBinding?.rootView?.visibility =
            if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        // After a day switch the old list is cleared before the new one is shown
        if (switchChanged) {
            switchChanged = false
            adapter.submitList(null)
        }
        // This also runs for an empty list, so stale rows from the previous load are removed.
        adapter.submitList(it)
        // The spinner is cleared whether or not any bets came back.
        setViewsOnDataChange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpinnerMenuBinding.inflateSpinnerMenu(inflater, container)
        // binding was assigned on the line above, so !! cannot throw here.
        return binding!!.root
    }

    override fun onRefresh() {
        // The spinner stays on until onBetsLoaded calls setViewsOnDataChange.
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun setViewsOnDataChange() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun subscribeViewModels() {
        // Tied to viewLifecycleOwner, so updates stop reaching the binding once the view is
        // destroyed.
        viewModel?.valueBetsLive?.observe(viewLifecycleOwner, { onBetsLoaded(it) })
    }
}
