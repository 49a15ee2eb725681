/*
 * Shows a list of betting streaks for a chosen day and a chosen win or loss record, with two day
 * buttons and a spinner as the controls. The two selection fields are shared state: the click and
 * spinner handlers update them, setButtons redraws from them, and each network request captures
 * them. A swipe refresh enqueues a request whose callback gets the view model. The fragment's
 * observer then fills the adapter, switches between the list and the empty-state text, and stops
 * the refresh indicator. switchChanged carries a selection change over to the next observed list.
 */
package com.taltanix.bw.ui.fragment.menu.lantetix

import com.taltanix.bw.app.App
import viewutils.setSelected
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.lantetix.LanteTixStreakAdapter
import app.api.ApiCalls
import app.ui.binding2.SpinnerMenuBinding
import app.dispatch.DispatchAdapter as CallbackAdapter
import com.taltanix.bw.R
import network.ApiCall
import http.enqueue
import app.notification.LocaleHelper
import responses.StreaksResponseCallback
import app.viewmodel.StreakViewModel
import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum
import com.taltanix.bw.data.enums.lantetix.LanteTixGameRecordEnum
import com.taltanix.bw.data.models.lantetix.LanteTixStreaks
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.odds.data.constants.OddsConfig

class LanteTixChildStreaksFragment : BaseChildFragment<SpinnerMenuBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private val adapter = LanteTixStreakAdapter(this)
    private var viewModel: StreakViewModel? = null
    /**
     * Defaults to TODAY so setButtons marks the first day button on first display; this matches
     * the WINS default below and spinner position 0.
     */
    private var lanteTixDayEnum: LanteTixDayEnum = LanteTixDayEnum.TODAY
    private var lanteTixGameRecordEnum: LanteTixGameRecordEnum =
        LanteTixGameRecordEnum.WINS

    /**
     * Set by either changeData overload and cleared by the observer, so only the first list that
     * arrives after a selection change empties the adapter before the new items go in.
     */
    private var switchChanged = false

    override fun getScreen(): Screen = Screen.BETTING_TOOLS_STREAKS

    override fun getTabTitle(): String = App.instance.getString(R.string.StreaksTitle)

    override fun initViewModels() {
        super.initViewModels()

        // Scoped to this fragment rather than its view, so the same view model and its live data
        // outlast view recreation.
        viewModel = ViewModelProvider(this)[StreakViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = SpinnerMenuBinding.inflateSpinnerMenu(inflater, container)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun initViews() {
        (binding?.textBinding?.f as TextView?)?.text = getString(R.string.Betting_tools_streaks_empty_state)
        val recyclerViewBinding = binding?.tabsBinding?.recyclerView
        // A null animator means item updates redraw without change animations.
        recyclerViewBinding?.itemAnimator = null
        recyclerViewBinding?.adapter = adapter
        binding?.tabsBinding?.swipeRefresh?.setOnRefreshListener(this)

        initButtons()
    }

    private fun initButtons() {
        binding?.menuButton1?.button?.text = getString(R.string.Today)
        binding?.menuButton1?.button?.setOnClickListener {
            changeData(LanteTixDayEnum.TODAY)
        }

        binding?.menuButton2?.button?.text = getString(R.string.Tomorrow)
        binding?.menuButton2?.button?.setOnClickListener {
            changeData(LanteTixDayEnum.TOMORROW)
        }

        val spinnerAdapter = ArrayAdapter.createFromResource(
            requireContext(), R.array.game_record_spinner, R.layout.spinner_item
        )
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        binding?.spinner?.adapter = spinnerAdapter

        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 maps to WINS and 1 to LOSSES, so the entries in game_record_spinner
                // must keep that order; any other position leaves the selection unchanged.
                when (position) {
                    0 -> {
                        changeData(LanteTixGameRecordEnum.WINS)
                    }

                    1 -> {
                        changeData(LanteTixGameRecordEnum.LOSSES)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        binding?.linearLayout2?.visibility = View.VISIBLE

        // Marks TODAY as selected on first display, matching the default lanteTixDayEnum.
        setButtons()
    }

    /**
     * Replaces only the day and keeps the current record, then posts the full pair to the view
     * model. For example, picking TOMORROW while LOSSES is set posts (TOMORROW, LOSSES).
     */
    private fun changeData(item: LanteTixDayEnum) {
        switchChanged = true
        lanteTixDayEnum = item
        viewModel?.postStreakList(lanteTixDayEnum, lanteTixGameRecordEnum)
        setButtons()
    }

    /**
     * Same as the day overload but replaces the record and keeps the current day.
     */
    private fun changeData(item: LanteTixGameRecordEnum) {
        switchChanged = true
        lanteTixGameRecordEnum = item
        viewModel?.postStreakList(lanteTixDayEnum, lanteTixGameRecordEnum)
        setButtons()
    }

    /**
     * Exactly one day button ends up selected, because each branch sets one button true and the
     * other false.
     */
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

    override fun subscribeViewModels() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed. A
        // null or empty list counts as no data.
        viewModel?.streaksLiveData?.observe(viewLifecycleOwner) {
            // The null checks skip a view that this layout does not provide, instead of failing.
            if (binding?.textBinding?.e != null) {
                if (!it.isNullOrEmpty()) {
                    (binding?.textBinding?.e as TextView?)?.visibility = View.GONE
                } else {
                    (binding?.textBinding?.e as TextView?)?.visibility = View.VISIBLE
                }
            }

            if (binding?.tabsBinding?.rootView != null) {
                if (it.isNullOrEmpty()) {
                    binding?.tabsBinding?.rootView?.visibility = View.GONE
                } else {
                    binding?.tabsBinding?.rootView?.visibility = View.VISIBLE
                }
            }

            // Submitting null first empties the list, so items from the previous day or record are
            // not kept beside the new ones.
            if (switchChanged) {
                switchChanged = false
                adapter.submitList(null)
            }

            adapter.submitList(it)

            // Runs on every emission, empty ones included, so a pending swipe refresh is cleared
            // whenever any list arrives.
            setViewsOnDataChange()
        }
    }

    /**
     * The indicator is switched off only in setViewsOnDataChange, so it stays visible until the
     * observer receives data.
     */
    override fun onRefresh() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    override fun setViewsOnDataChange() {
        binding?.tabsBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()

        // If there is no view model, no request is built or sent.
        if (viewModel != null) {
            val currentSport = getSport()
            // The callback receives the day and record values as they are at request time, so a
            // selection change made while the call is in flight does not alter what this callback
            // holds.
            val responseCallback = StreaksResponseCallback(
                viewModel!!,
                lanteTixDayEnum,
                lanteTixGameRecordEnum,
                24,
                false
            )
            // The request itself carries only the language, the sport and that sport's odds
            // setting; the day and record reach the response only through the callback.
            val call: ApiCall<LanteTixStreaks> = ApiCalls.primaryService.getBettingStreaks(
                LocaleHelper.language2,
                currentSport.getBackendSport(),
                OddsConfig.getOddsMatchDetailOdds(currentSport)
            )
            // The call runs asynchronously, and its result reaches the view model through the
            // wrapped callback rather than being returned here.
            call.enqueue(CallbackAdapter(26, responseCallback))
        }
    }
}
