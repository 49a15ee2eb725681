/*
 * Shows trending betting markets for today or tomorrow in a RecyclerView, with a swipe-to-refresh
 * gesture and an empty-state text. Pressing a day button stores the day, highlights that button
 * and asks the view model to load trends for it. A refresh requests trending markets for the
 * current sport and language, and hands the response, tagged with the stored day, to the view
 * model. The view model's trendsByDay data drives the list, the empty state and the end of the
 * refresh spinner.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix

import com.taltanix.bw.app.App
import app.lantetix.TrendsMarketAdapter
import app.api.ApiCalls
import app.dispatch.DispatchAdapter as CallbackWrapper
import http.enqueue
import app.notification.LocaleHelper
import network.ApiCall
import app.ui3.MultiHolder as ResponseHandler
import viewutils.setSelected
import app.ui.binding2.SpinnerMenuBinding
import app.viewmodel.LanteTixTrendsViewModel
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.models.lantetix.LanteTixTrends
import com.taltanix.bw.root.R
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.constants.OddsConfig
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class LanteTixChildTrendsFragment :
    BaseChildFragment<SpinnerMenuBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created with the fragment rather than the view, so the same adapter instance is attached
     * again each time initViews runs on a new RecyclerView.
     */
    private var adapter: TrendsMarketAdapter = TrendsMarketAdapter(RecyclerView.RecycledViewPool(), this)

    private var viewModel: LanteTixTrendsViewModel? = null
    /**
     * Set only in changeData and cleared by the next trendsByDay emission, so just one emission
     * after a day switch goes through the clearing step.
     */
    private var switchChanged = false
    /**
     * Read by setButtons for the highlight and by callEndpointInMainInterval for the request, so
     * both follow the last day chosen; starts at TODAY.
     */
    private var lanteTixDayEnum: LanteTixDayEnum = LanteTixDayEnum.TODAY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val spinnerMenuBinding = SpinnerMenuBinding.inflateSpinnerMenu(inflater, container)
        binding = spinnerMenuBinding
        return spinnerMenuBinding.root
    }

    override fun initViews() {
        (binding?.textBinding?.f as TextView?)?.text = getString(R.string.text_betting_tools_no_trends_found)

        binding?.tabsBinding?.recyclerView?.itemAnimator = null

        binding?.tabsBinding?.recyclerView?.adapter = adapter

        binding?.tabsBinding?.recyclerView?.setHasFixedSize(true)

        binding?.tabsBinding?.recyclerView?.setRecycledViewPool(RecyclerView.RecycledViewPool())

        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        initButtons()
    }

    private fun initButtons() {
        val todayButton =
            binding?.menuButton1?.button
        todayButton?.setText(getString(R.string.text_betting_tools_today))

        binding?.menuButton1?.button?.setOnClickListener {
            changeData(LanteTixDayEnum.TODAY)
        }

        val tomorrowButton =
            binding?.menuButton2?.button
        tomorrowButton?.setText(getString(R.string.text_betting_tools_tomorrow))

        binding?.menuButton2?.button?.setOnClickListener {
            changeData(LanteTixDayEnum.TOMORROW)
        }

        // Applies the stored day at setup, so the buttons match lanteTixDayEnum when the view
        // is rebuilt while the fragment keeps its state.
        setButtons()
    }

    /**
     * The field is assigned before setButtons, which reads it, and switchChanged is raised before
     * loadTrends, so any emission the load causes already sees the flag.
     */
    private fun changeData(lanteTixDayEnum: LanteTixDayEnum) {
        this.switchChanged = true
        this.lanteTixDayEnum = lanteTixDayEnum
        viewModel?.loadTrends(lanteTixDayEnum)
        setButtons()
    }

    private fun setButtons() {
        when (this.lanteTixDayEnum) {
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
     * The spinner turned on here is turned off in setViewsOnDataChange once the observer handles a
     * result.
     */
    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun getScreen(): Screen {
        return Screen.BETTING_TOOLS_TRENDS
    }

    override fun getTabTitle(): String {
        return App.instance.getString(R.string.text_betting_tools_tab_trends)
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        // Copied to a local so the nullable var can be smart-cast; with no view model yet, no
        // request is sent.
        val viewModel = this.viewModel
        if (viewModel != null) {
            val currentSport = getSport()
            // The response for the selected day is handed to the view model
            val responseHandler = ResponseHandler(29, viewModel, lanteTixDayEnum)
            // The query combines the app language, the sport's backend name and that sport's odds
            // setting, so a change of sport changes the request.
            val call: ApiCall<LanteTixTrends> = ApiCalls.primaryService.getTrendingMarkets(
                LocaleHelper.language2,
                currentSport.getBackendSport(),
                OddsConfig.getOddsMatchDetailOdds(currentSport)
            )
            call.enqueue(CallbackWrapper(26, responseHandler))
        }
    }

    override fun initViewModels() {
        super.initViewModels()
        // Scoped to the fragment, so loaded trends survive a rebuild of the view and are
        // redelivered to the new observer.
        viewModel = ViewModelProvider(this).get(
            LanteTixTrendsViewModel::class.java
        )
    }

    override fun subscribeViewModels() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // never touches a stale binding.
        viewModel?.trendsByDay?.observe(viewLifecycleOwner) { result ->
            // An empty result shows the empty state instead of the list
            (binding?.textBinding?.e as TextView?)?.visibility =
                if (result.isNullOrEmpty()) View.VISIBLE else View.GONE

            // The list container is the inverse of the empty text: hidden for null or empty
            // results, shown otherwise.
            binding?.tabsBinding?.rootView?.visibility =
                if (result.isNullOrEmpty()) View.GONE else View.VISIBLE

            // After a day switch the old list is cleared before the new one is shown
            if (switchChanged) {
                switchChanged = false
                adapter.submitList(null)
            }

            // A null result is passed through as is, leaving the list empty while the empty text
            // is visible.
            adapter.submitList(result)
            setViewsOnDataChange()
        }
    }

    /**
     * Called after every emission, empty or not, so the refresh spinner stops whatever the result.
     */
    override fun setViewsOnDataChange() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }
}
