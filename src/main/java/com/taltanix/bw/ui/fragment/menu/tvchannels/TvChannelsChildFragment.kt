/*
 * Shows the TV channel listings for one day as a page of a tabbed screen. newInstance puts the day
 * and a delay into the arguments, and initArguments reads them back. Selecting the tab asks the
 * view model to load that day's channels, posts a date-moved event and logs how far the day is
 * from today. The channelList observer sends each list to the adapter and switches between the
 * list and the no-events header. Bet-slip events that arrive while the list is idle trigger a
 * reload, debounced so that a burst of them causes only one call.
 */
package com.taltanix.bw.ui.fragment.menu.tvchannels

import app.stage.TvChannelsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.RelativeHeaderBinding
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateMoved
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import app.util2.AppUtils
import app.data.DateUtils
import app.ui2.ViewHelpers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.RefreshIntervals
import listeners.TabFragmentCallback as TabCallback
import app.viewmodel.TvChannelsViewModel
import java.util.concurrent.TimeUnit

/**
 * Implements the tab callback for selection and titles, and listens for swipe-to-refresh on its
 * own layout.
 */
class TvChannelsChildFragment : BaseChildFragment<RelativeHeaderBinding>(),
    TabCallback,
    SwipeRefreshLayout.OnRefreshListener {

    // -- fragment ------------------------------------------------------------
    companion object {

        // -- constants -----------------------------------------------------------
        /**
         * Constants
         */
        private const val ARG_DAY = "ARG_DAY"
        private const val ARG_DELAY = "ARG_DELAY"


        // -- instance creation ---------------------------------------------------
        fun newInstance(
                day: Long,
                delay: Long
        ): TvChannelsChildFragment {
            // Storing the values in the arguments Bundle keeps them across fragment recreation;
            // initArguments is the only reader of the day and delay fields.
            return TvChannelsChildFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_DAY, day)
                    putLong(ARG_DELAY, delay)
                }
            }
        }
    }

    // -- private vars --------------------------------------------------------
    private var argDay: Long? = null
    private var argDelay: Long? = null


    // -- view model ----------------------------------------------------------
    private var viewModel: TvChannelsViewModel? = null


    // -- properties ----------------------------------------------------------
    private var isToday: Boolean = false

    /**
     * Holds the pending debounced reload, so a newer bet-slip event can cancel it before it runs.
     */
    private var updateJob: Job? = null

    private var isSelected = false


    // -- adapters ------------------------------------------------------------
    private var tvChannelsAdapter = TvChannelsAdapter(this)


    // -- functions -----------------------------------------------------------


    override fun getTabTitle(): String {

        // A null day label gives an empty title; otherwise the label is lowercased and its first
        // character is uppercased, so "TODAY" becomes "Today".
        return DateUtils.getDayLabel(requireArguments().getLong(ARG_DAY))
                ?.lowercase()
                ?.replaceFirstChar { it
                        .uppercase() }
                ?: ""

    }

    override fun initArguments() {
        super.initArguments()
        argDay = requireArguments().getLong(ARG_DAY)
        argDelay = requireArguments().getLong(ARG_DELAY)
        // Worked out once from the argument; when it is true, reportDay logs nothing.
        isToday = AppUtils.isSameDay(argDay!!)
    }


    /**
     * -- return the interval
     */
    private fun returnInterval(interval: Long)
            : String = when {
        // Up to 29 days the exact count is logged; after that the value is grouped into ranges, so
        // 45 gives "40-49" and 400 gives ">365".
        interval < 30 -> interval.toString()
        interval < 40 -> "30-39"
        interval < 50 -> "40-49"
        interval < 60 -> "50-59"
        interval < 90 -> "60-89"
        interval < 120 -> "90-119"
        interval < 240 -> "120-239"
        interval < 366 -> "240-365"
        else -> ">365"
    }


    /**
     * -- report that the user has changed date
     */
    private fun reportDay() {

        /* if we have a valid & non today day */
        if (argDay != null && !isToday) {

            /* get today */
            val startOfDayMillis = DateUtils.startOfDayMillis(System.currentTimeMillis())

            /* report the day depending on the time difference */
            if (startOfDayMillis > argDay!!)
                // Integer division by one day's millis counts whole days and drops any remainder;
                // a day three days before today's start logs "-" with "3".
                ViewHelpers.logMessage("-", // past
                        returnInterval(
                                ((startOfDayMillis - argDay!!) / TimeUnit.DAYS.toMillis(1))),
                        "calendar")
            else
                ViewHelpers.logMessage("+", // future
                        returnInterval(
                                ((argDay!! - startOfDayMillis) / TimeUnit.DAYS.toMillis(1))),
                        "calendar")
        }
    }


    override fun initViews() {

        /* -- set up adapters -- */
        setRecyclerView(
                binding?.footer?.recyclerView,
                ConcatAdapter(tvChannelsAdapter, footerSpanishAdapter)
        )
        // Turns off the view animation on the RecyclerView.
        binding?.footer?.recyclerView?.setAnimation(null)

        // The list does not take part in nested scrolling, so it does not pass scroll events on to
        // a scrolling parent.
        binding?.footer?.recyclerView?.isNestedScrollingEnabled = false


        /* -- swipe refresh listener -- */
        binding?.footer?.swipeRefresh?.setOnRefreshListener(this)


        /* -- initialize header texts & icons -- */
        // set the icon for the NO EVENTS header text
        (binding?.headerText?.extra as TextView?)
                ?.let { textView ->
                    textView.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(
                                    textView.context,
                                    2131231053 // no events icon
                            ), null, null)
                }

        // set the NO EVENTS text
        (binding?.headerText?.extra as TextView?)
                ?.text = getString(R.string.txt_no_events)
    }


    /**
     * The empty-state toggle here is the same one the channelList observer runs after each new
     * list.
     */
    override fun onDataReady() {

        /* -- update data view visibilities -- */
        setViewsOnDataChange()
    }


    /**
     * Runs the base-class work first, then starts the load; onRefresh, onTabSelected and the
     * debounced bet-slip job all go through this method.
     */
    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()
        callEndpointCall()
    }


    /**
     * Needs argDay to be set by initArguments, since the !! throws otherwise; the request covers
     * the day from its local start to its end, both as ISO strings.
     */
    fun callEndpointCall() {
        viewModel?.loadTvChannels(
                dateFromIso = DateUtils.formatIsoLocal(argDay!!),
                dateToIso = DateUtils.formatIsoEndOfDay(argDay!!)
        )
    }


    override fun subscribeViewModels() {

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is not added twice when the view is recreated.
        viewModel?.channelList?.observe(viewLifecycleOwner) {

            // submitList gives the list to the adapter, which updates its item count;
            // setViewsOnDataChange below checks that count.
            tvChannelsAdapter.submitList(it)

            // Calling this after each list also clears the swipe-refresh spinner that onRefresh
            // turned on.
            setViewsOnDataChange()
        }
    }


    /**
     * -- on refresh
     * swipe refresh layout listener
     */
    override fun onRefresh() {

        /* -- set the refreshing indicator on -- */
        binding?.footer?.swipeRefresh?.isRefreshing = true

        /* -- manual call -- */
        callEndpointInMainInterval()
    }


    /**
     * -- on tab selected
     */
    override fun onTabSelected() {
        // The steps run in this order: mark the tab selected, reload, tell other listeners the
        // date moved, then log the day offset.
        super.onTabSelected()
        isSelected = true

        /* call endpoint */
        callEndpointInMainInterval()

        // The event carries this class and the day, which may be null if the arguments were never
        // read.
        EventBus.getDefault()
            .post(BusOnScoresDateMoved(TvChannelsChildFragment::class.java, argDay))

        /* report changed day */
        reportDay()
    }

    /**
     * -- on tab unselected
     */
    override fun onTabUnselected() {
        super.onTabUnselected()
        isSelected = false
    }


    /**
     * -- set views on data change
     * update data & header text view visibility
     */
    override fun setViewsOnDataChange() {

        /* update recycler view items & header text visibility based on adapter items */
        if (tvChannelsAdapter.itemCount != 0) {
            // With items present, the footer adapter is shown along with the list, and the
            // no-events text is hidden.
            footerSpanishAdapter.setVisible()
            binding?.footer?.swipeRefresh?.visibility = View.VISIBLE
            (binding?.headerText?.extra as TextView?)
                    ?.visibility = View.GONE
        }
        else { // on no data
            // With an empty list, the whole swipe-refresh container is hidden, so pull-to-refresh
            // is not available until data arrives by another path.
            binding?.footer?.swipeRefresh?.visibility = View.GONE
            (binding?.headerText?.extra as TextView?)
                    ?.visibility = View.VISIBLE
        }

        /* stop the refreshing indicator */
        binding?.footer?.swipeRefresh?.isRefreshing = false

    }


    /**
     * -- screens:
     * no screen for this fragment
     */
    override fun getScreen(): Screen? = null


    /**
     * Supplies the long interval from RefreshIntervals as this page's main refresh interval.
     */
    override fun getMainRefreshInterval() = RefreshIntervals.longInterval


    // -- event bus ---------------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        // An event that arrives while the list is laying out or scrolling is dropped, not queued
        // for later.
        if (binding?.footer?.recyclerView?.isComputingLayout == false && binding?.footer?.recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            if (event.updateAdapter) {
                // Cancelling the previous job means that a burst of events less than 250 ms apart
                // causes a single reload after the last one.
                updateJob?.cancel()
                // Launched in the view lifecycle scope, so a pending reload is cancelled if the
                // view is destroyed.
                updateJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(250) // Debounce delay
                    callEndpointInMainInterval()
                }
            }
        }
    }

    override fun initViewModels() {
        super.initViewModels()
        // Passing this fragment scopes the view model to this page, so each day's tab has its own
        // instance.
        viewModel = ViewModelProvider(this)[TvChannelsViewModel::class.java]
    }


    // -- inflaters -------------------------------------------------------------
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = RelativeHeaderBinding
            .inflate(inflater, container)
            .also {
                // Keeps the binding that initViews, setViewsOnDataChange and the event handler
                // reach through binding?.
                binding = it
            }.root


}
