package com.taltanix.bw.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.clicks.FavouritesAdapter
import app.clicks.ScoresStageAdapter
import app.api.ApiCalls
import app.net.TaggedHolder
import app.net.enqueue
import app.ui.binding.TaggedBinding
import app.ui.binding2.RelativeHeaderBinding
import app.ui2.ViewHelpers
import app.core.RefreshIntervals
import app.core.SportUtils
import app.data.DateUtils
import listeners.TabFragmentCallback
import app.remoteconfig2.RemoteConfigs
import androidx.appcompat.content.res.AppCompatResources
import app.util2.AppUtils
import app.viewmodel.UpcomingViewModel
import app.notification.FavouritesWrapper
import app.notification.LocaleHelper

import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MatchesListType
import com.taltanix.bw.root.data.models.bus.BusOnBetSlipChanged
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateMoved
import com.taltanix.bw.ui.adapter.recyclerview.type.nested.MatchFeaturedParentAdapter
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.models.bus.OnFavouriteMatchChanged
import com.mivenix.odds.data.constants.OddsConfig

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoresChildFragment : BaseChildFragment<RelativeHeaderBinding>(), TabFragmentCallback,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Timestamp for calendar function (Day)
     */
    private var argDay: Long? = null

    /**
     * Delay for calendar function (Delay)
     */
    private var argDelay: Long? = null

    /**
     * Whether this tab is currently selected
     */
    private var isSelected: Boolean = false

    private var isToday = false

    private var updateJob: Job? = null

    /**
     * Scores ViewModel
     */
    private var viewModel: UpcomingViewModel? = null

    /**
     * Allows the first endpoint call even when the tab is not selected
     */
    private var isFirstCall = true

    /**
     * Featured matches adapter
     */
    private var featuredAdapter: MatchFeaturedParentAdapter = MatchFeaturedParentAdapter(this)

    /**
     * Favourites list matches adapter
     */
    private var favouritesAdapter: FavouritesAdapter =
            FavouritesAdapter(ActiveFragmentEnum.SCORES, MatchesListType.MATCHES, this)

    /**
     * Scores list matches adapter
     */
    private var scoresAdapter: ScoresStageAdapter =
            ScoresStageAdapter(ActiveFragmentEnum.SCORES, MatchesListType.MATCHES, this,
                    this)

    /**
     * Sends the log message for the scores calendar UI
     */
    private fun reportDay() {
        // Only days other than today are reported.
        if (argDay != null && !isToday) {
            val todayDay = DateUtils.startOfDayMillis(System.currentTimeMillis())

            // A past day is logged with "-", a future day with "+". Example: a day 3 days before
            // today gives diff 259,200,000 ms, toDays 3, and the log "-" "3".
            if (todayDay > argDay!!) {
                val diff = todayDay - argDay!!
                val daysBack = TimeUnit.MILLISECONDS.toDays(diff)
                ViewHelpers.logMessage("-", returnInterval(daysBack), "calendar")

            } else {
                val diff = argDay!! - todayDay
                val daysInTo = TimeUnit.MILLISECONDS.toDays(diff)
                ViewHelpers.logMessage("+", returnInterval(daysInTo), "calendar")
            }
        }
    }

    /**
     * Returns the bucket label for the number of days between the current day and the
     * selected day in the calendar.
     */
    private fun returnInterval(value: Long): String {
        // Under 30 days the exact count is logged. Larger values fall into ranges, for example 45
        // gives "40-49", 365 gives "240-365" and 366 gives ">365".
        return when {
            value < 30L -> {
                value.toString()
            }
            value < 40L -> {
                "30-39"
            }
            value < 50L -> {
                "40-49"
            }
            value < 60L -> {
                "50-59"
            }
            value < 90L -> {
                "60-89"
            }
            value < 120L -> {
                "90-119"
            }
            value < 240L -> {
                "120-239"
            }
            value < 366L -> {
                "240-365"
            }
            else -> {
                ">365"
            }
        }
    }

    fun callEndpointCall() {
        viewModel?.let { vm ->
            val dayString = DateUtils.formatIsoLocal(argDay!!)
            val endDayString = DateUtils.formatIsoEndOfDay(argDay!!)

            // Requests a single day, from the start of the day to its end, for the selected sport.
            ApiCalls.primaryService.getScoreDataByDateRange(
                    LocaleHelper.language2,
                    SportUtils.getSelectedSport().getBackendSport(),
                    dayString,
                    endDayString,
                    OddsConfig.getOddsList(SportUtils.getSelectedSport()),
                    RemoteConfigs.getOddsProviderIds()
            ).enqueue(
                // Posting into the view model feeds the observers in subscribeViewModels.
                TaggedHolder(26, TaggedBinding(21, vm))
            )
        }
    }

    /**
     * Calls the endpoint when the tab is selected or on the first call.
     */
    override fun callEndpointInMainInterval() {
        super.callEndpointInMainInterval()

        // The first call passes even for an unselected tab so each tab loads once. After that,
        // only the selected tab refreshes. The flag is cleared before the call.
        if (isSelected || isFirstCall) {
            isFirstCall = false
            callEndpointCall()
        }
    }

    /**
     * An event will be received on bet slip update, which will trigger with a delay
     * to refresh the fragment data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: BusOnBetSlipChanged) {
        if (binding != null && !binding!!.footer.recycler.isComputingLayout) {
            // Refreshes only when the list is not scrolling and the event asks for an adapter
            // update, so the list is not reloaded mid-scroll.
            if (binding != null && binding!!.footer.recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE && event.updateAdapter) {
                // Cancelling the pending job before relaunching means a burst of bet slip changes
                // within 250 ms triggers only one refresh.
                updateJob?.cancel()
                updateJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(250)
                    callEndpointInMainInterval()
                }
            }
        }
    }

    /**
     * Today uses a different refresh interval than the other days
     */
    override fun getMainRefreshInterval(): Long {
        // Today refreshes at the medium interval, other days at the long one.
        return if (isToday) RefreshIntervals.mediumInterval else RefreshIntervals.longInterval
    }

    override fun getScreen(): Screen? {
        return null
    }

    /**
     * Day label of the tab with its first letter in upper case
     */
    override fun getTabTitle(): String {
        // Example: "MONDAY" becomes "Monday". A null label gives an empty title.
        return DateUtils.getDayLabel(requireArguments().getLong(ARG_DAY))
                .orEmpty()
                .lowercase()
                .replaceFirstChar {
                    it.uppercase()
                }
    }

    /**
     * Obtaining arguments and initializing them
     * [argDay] = Day for calendar
     */
    override fun initArguments() {
        super.initArguments()
        // Bundle.getLong returns 0 for a missing key, so argDay is never null after this.
        argDay = requireArguments().getLong(ARG_DAY)
        argDelay = requireArguments().getLong(ARG_DELAY)
        // isToday is fixed here and does not change if the fragment outlives the day.
        isToday = AppUtils.isSameDay(argDay!!)
    }

    /**
     * Initialising store ViewModel
     */
    override fun initViewModels() {
        super.initViewModels()
        viewModel = ViewModelProvider(this)[UpcomingViewModel::class.java]
    }

    /**
     * Main function for initializing and delegating all the views
     */
    override fun initViews() {
        // The ConcatAdapter order sets the list order: featured, then favourites, then scores,
        // then footer.
        setRecyclerView(
                binding?.footer?.recycler,
                ConcatAdapter(
                        featuredAdapter,
                        favouritesAdapter,
                        scoresAdapter,
                        footerSpanishAdapter
                )
        )

        binding?.footer?.recycler?.isNestedScrollingEnabled = false

        binding?.footer?.swipeRefresh?.setOnRefreshListener(this)

        (binding?.headerText?.extra as TextView?)?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                AppCompatResources.getDrawable(
                        (binding?.headerText!!.extra as TextView).context,
                        SportUtils.getSportMarkerRes(SportUtils.getSelectedSport())
                ),
                null,
                null
        )

        (binding?.headerText?.extra as TextView?)?.text = getString(R.string.olvide_contra)
    }

    /**
     * Inflates the view binding
     * @return [View]
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = RelativeHeaderBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * When data is ready to display from the main API callback,
     * run all the necessary functions
     */
    override fun onDataReady() {
        setViewsOnDataChange()
    }

    /**
     * Swipe to refresh triggers the same call as the main refresh interval
     */
    override fun onRefresh() {
        // The spinner is cleared in setViewsOnDataChange once data arrives.
        binding?.footer?.swipeRefresh?.isRefreshing = true
        callEndpointInMainInterval()
    }

    /**
     * Saving featured scores state on [onStop]
     */
    override fun onStop() {
        super.onStop()

        // Store state
        featuredAdapter.saveChildAdapterState()
    }

    /**
     * On tab select change, the state will be marked to be true.
     */
    override fun onTabSelected() {
        super.onTabSelected()
        // isSelected is set before the call so it passes the selection check.
        isSelected = true
        callEndpointInMainInterval()
        // Tells other subscribers which day is now shown.
        EventBus.getDefault().post(
                BusOnScoresDateMoved(
                        ScoresChildFragment::class.java,
                        argDay
                )
        )
        reportDay()
    }

    /**
     * On tab unselect change, the state will be marked to be false.
     */
    override fun onTabUnselected() {
        super.onTabUnselected()
        isSelected = false
    }

    /**
     * Shows the list or the empty text, depending on whether the scores adapter has items.
     */
    override fun setViewsOnDataChange() {
        // Only the scores adapter decides between the list and the empty text. Featured and
        // favourite items are not counted.
        if (scoresAdapter.itemCount != 0) {
            footerSpanishAdapter.setVisible()
            binding?.footer?.swipeRefresh?.visibility = View.VISIBLE
            (binding?.headerText?.extra as TextView?)?.visibility = View.GONE
        } else {
            binding?.footer?.swipeRefresh?.visibility = View.GONE
            (binding?.headerText?.extra as TextView?)?.visibility = View.VISIBLE
        }
        // Stops the swipe spinner in both cases.
        binding?.footer?.swipeRefresh?.isRefreshing = false
    }

    /**
     * As the fragment is alive, we can create the observer for live changes on ViewModel data,
     * which triggers data loading as the list of matches has been obtained from the API call.
     */
    override fun subscribeViewModels() {
        viewModel?.games?.observe(viewLifecycleOwner) {
            featuredAdapter.setItems(it as ArrayList<Match>?)
        }

        viewModel?.count?.observe(viewLifecycleOwner) { data ->
            synchronized(favouritesAdapter) {
                favouritesAdapter.matches = favouritesAdapter.filterMatches(data as ArrayList<Stage>?).toMutableList()
                favouritesAdapter.notifyDataSetChanged()
            }

            scoresAdapter.setItems(data, lifecycleScope)
        }
    }

    /**
     * If a favourite was made or removed in another part of the app, the favourite state
     * of every match is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: OnFavouriteMatchChanged) {
        // Recomputes the favourite flag of every match in place, then re-emits the same stages
        // through count so the favourites list is filtered again.
        viewModel?.let { _viewModel ->
            val sport = this.getSport()

            // Up to four team ids per match are checked against the favourites.
            _viewModel.items?.forEach { stage ->
                stage.matches?.forEach { match ->
                    match.isFavourite = FavouritesWrapper.isFavourite(
                            sport,
                            match.id,
                            match.getSafeTeamId(0),
                            match.getSafeTeamId(1),
                            match.getSafeTeamId(2),
                            match.getSafeTeamId(3)
                    )
                }
            }

            // Notifies the observers with the updated stages
            _viewModel.count.postValue(_viewModel.items)
        }
    }

    companion object {
        private const val ARG_DAY = "ARG_DAY"
        private const val ARG_DELAY = "ARG_DELAY"

        /**
         * Creates a tab of [ScoresParentFragment] for the given day
         */
        fun newInstance(day: Long, delay: Long): ScoresChildFragment {
            val fragment =
                ScoresChildFragment()
            // Day and delay go into the arguments so they are read back in initArguments and
            // survive recreation.
            val args = Bundle()
            args.putLong(ARG_DAY, day)
            args.putLong(ARG_DELAY, delay)
            fragment.arguments = args
            return fragment
        }
    }
}
