package com.taltanix.bw.ui.fragment

import app.data.DateUtils

import app.core.SportUtils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuActionEnum
import com.taltanix.bw.data.enums.MenuStateEnum
import com.taltanix.bw.root.data.models.bus.BusOnFeatureChanged
import com.taltanix.bw.root.data.models.bus.BusOnScoresCalendar
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateChanged
import com.taltanix.bw.ui.fragment.base.BaseParentFragment
import com.mivenix.favourites.data.enums.Event
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport

import app.notification.AppPreferences
import app.notification.AnalyticsWrapper

import app.ui.binding2.FragmentScoresParentBinding

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class ScoresParentFragment : BaseParentFragment<FragmentScoresParentBinding>() {

    /**
     * Number of day pages built. Index max / 2 (30) is the anchor day, so pages run from 30 days
     * before it to 29 days after it.
     */
    private val max = 60
    /**
     * Equals 4. In syncCalendarVisibility the today control is hidden only while the visible tab
     * is fewer than 4 tabs from center.
     */
    private val limit: Int = 3 + 1
    /**
     * Equals 60 / 2 - 3 = 27, three tabs left of the anchor index 30.
     */
    private val center: Int = max / 2 - 3
    /**
     * Start-of-day millis shown at the middle page; changeViewPager replaces it.
     */
    private var day = DateUtils.startOfDayMillis(System.currentTimeMillis())
    /**
     * Sport the current pages were built for; onStart compares it with the selected sport and
     * rebuilds on a mismatch.
     */
    private var sportOfView: Sport = SportUtils.getSelectedSport()
    private val calendarPrefsKey = "SCORES_CALENDAR_TIME"

    override fun getScreen(): Screen {
        return Screen.MAIN_SCORES
    }

    /**
     * Offsets the anchor by whole days. Position 30 gives day itself, position 29 gives day minus
     * 86,400,000 ms, and position 0 gives 30 days earlier.
     */
    private fun getDay(position: Int): Long {
        return day + (TimeUnit.DAYS.toMillis(1) * (position - max / 2))
    }

    override fun initFragments() {
        // Builds only into an empty list, so changeViewPager must clear the list first or nothing
        // is rebuilt.
        if (fragments.isEmpty()) {
            for (position in 0 until max) {
                fragments.add(
                    ScoresChildFragment.newInstance(getDay(position), 500)
                )
            }

            // With 60 pages this is 30, the anchor day.
            viewPagerPosition = fragments.size / 2
        }
    }

    /**
     * Rebuilds every page around the given day. Assigning a new list makes initFragments
     * repopulate it and reset viewPagerPosition to the center.
     */
    private fun changeViewPager(l: Long) {

        day = l

        fragments = ArrayList()

        initFragments()
        initViewPager()

    }

    override fun initViews() {
        initActiveFragment(ActiveFragmentEnum.SCORES)
        initToolbar(binding?.toolbar, MenuStateEnum.SCORES)
        initSportSelector(binding?.sportSelector?.recyclerView, ArrayList())
        initFragments()
        initViewPager()
        initCalendar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPagerOffscreenPageLimit = 3
        // Set before any view exists so the first initViewPager opens on the anchor day.
        viewPagerPosition = max / 2

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScoresParentBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * checkSportChange runs before checkNewDay. Each can call changeViewPager, so a sport change
     * and a new day in one start rebuild the pager twice.
     */
    override fun onStart() {
        super.onStart()
        startDuration()
        checkSportChange()
        checkNewDay()
        EventBus.getDefault().post(BusOnFeatureChanged(this.javaClass))
    }

    override fun onStop() {
        super.onStop()
        stopDuration()
        reportDuration()
    }

    override fun onTabSelected(position: Int) {
        super.onTabSelected(position)
        if (fragments.isNotEmpty()) {
        }
    }

    /**
     * After 250 ms, loads the neighbour on the side the pager is moving toward. With state 31 and
     * position 30 it loads page 29; with state 29 and position 30 it loads page 31; equal values
     * load nothing. The Handler needs the calling thread to have a Looper.
     */
    override fun onTabPreload(state: Int, position: Int) {
        Handler(Looper.myLooper()!!).postDelayed({
            if (fragments.isNotEmpty()) {

                if (state > position && position > 0) {
                    getChildFragment(position - 1)?.callEndpointCall()
                } else if (state < position && fragments.size > position + 1) {
                    getChildFragment(position + 1)?.callEndpointCall()
                }
            }
        }, 250)
    }

    private fun getChildFragment(position: Int): ScoresChildFragment? {
        // Out-of-range positions return null, so callers can ask for the first or last page's
        // neighbours. The cast relies on initFragments adding only ScoresChildFragment.
        if (fragments.size > position && position >= 0) {
            return fragments[position] as ScoresChildFragment
        }
        return null
    }

    /**
     * Selects the current page and loads the pages on each side of it.
     */
    private fun initPreload() {
        onTabSelected(viewPagerPosition)
        getChildFragment(viewPagerPosition - 1)?.callEndpointCall()
        getChildFragment(viewPagerPosition + 1)?.callEndpointCall()
    }

    private fun initViewPager() {
        initViewpager2(
            binding?.pager?.viewPager, binding?.calendar?.insertAdapter,
            tabMode = 0,
            scrollable = false
        )
        binding?.pager?.viewPager?.setCurrentItem(viewPagerPosition)
        // Posted so the preload runs after the pager has processed setCurrentItem.
        binding?.pager?.viewPager?.post { initPreload() }
    }

    private fun initCalendar() {
        binding?.calendar?.dao?.setOnClickListener { openCalendarTab(this, it) }
        binding?.calendar?.database?.setOnClickListener { closeCalendarTab(this, it) }
        binding?.calendar?.deleteAdapter?.setOnClickListener { goToToday(this, it) }
        binding?.calendar?.insertAdapter?.viewTreeObserver?.addOnScrollChangedListener {
            syncCalendarVisibility()
        }
    }

    // Shows the "today" control only when the scrolled tab is far enough from the center day.
    private fun syncCalendarVisibility() {
        val calendar = binding?.calendar?.insertAdapter ?: return
        if (calendar.tabCount <= 0) return
        val scrollX = calendar.scrollX
        // Average tab width, which assumes equal-width tabs. A 6000 px strip holding 60 tabs gives
        // 100.
        val width = (calendar.getChildAt(0)?.width ?: 0) / calendar.tabCount
        if (width <= 0) return
        // With 100 px tabs, scrollX 2500 gives 25, and center - 25 = 2 hides the control. scrollX
        // 2300 gives 23, a difference of 4 that is not below limit, so the control shows.
        val visiblePosition = scrollX / width
        val calendarReset = binding?.calendar?.deleteAdapter ?: return
        if (((center - visiblePosition) > -(limit)) && ((center - visiblePosition) < (limit))) {
            calendarReset.visibility = View.GONE
        } else {
            calendarReset.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds on the first start after midnight. loadTime falls back to today, so a missing saved
     * value causes no rebuild.
     */
    private fun checkNewDay() {
        val currentStartOfDay = DateUtils.startOfDayMillis(System.currentTimeMillis())
        val lastSavedStartOfDay = loadTime()
        if (lastSavedStartOfDay != currentStartOfDay) {
            changeViewPager(currentStartOfDay)
        }
        // Saved unconditionally, so the next start compares against today.
        saveTime(currentStartOfDay)
    }

    private fun checkSportChange() {
        if (sportOfView != SportUtils.getSelectedSport()) {
            sportOfView = SportUtils.getSelectedSport()
            changeViewPager(day)
        }
    }

    private fun loadTime(): Long {
        return AppPreferences.preferences.getLong(
            calendarPrefsKey,
            DateUtils.startOfDayMillis(System.currentTimeMillis())
        )
    }

    private fun saveTime(time: Long) {
        AppPreferences.editor.putLong(calendarPrefsKey, time).apply()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(event: BusOnScoresCalendar?) {
        if (event != null) {
            // When the event's visible flag is true, the open control (dao) is hidden and the
            // close control (database) is shown; otherwise the reverse.
            binding?.calendar?.dao?.visibility = if (event.visible) View.GONE else View.VISIBLE
            binding?.calendar?.database?.visibility =
                if (event.visible) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun busEvent(event: BusOnScoresDateChanged?) {
        if (event != null) {
            // Jumps to the chosen date by rebuilding the pages around it.
            changeViewPager(event.day)
        }
    }

    /**
     * Each helper takes the fragment explicitly; initCalendar wires openCalendarTab,
     * closeCalendarTab and goToToday as click listeners.
     */
    companion object {
        @JvmStatic
        fun syncCalendarVisibility(f: ScoresParentFragment) = f.syncCalendarVisibility()

        @JvmStatic
        fun openCalendarTab(f: ScoresParentFragment, v: View) {
            AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "calendar_tab_open")
            // Only records an analytics event when compMenuViewModel is null, because the action
            // is then never posted.
            f.compMenuViewModel?.postAction(MenuActionEnum.CALENDAR_OPEN)
        }

        @JvmStatic
        fun closeCalendarTab(f: ScoresParentFragment, v: View) {
            AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "calendar_tab_close")
            f.compMenuViewModel?.postAction(MenuActionEnum.CALENDAR_CLOSE)
        }

        @JvmStatic
        fun goToToday(f: ScoresParentFragment, v: View) {
            AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "calendar_tab_today")
            // Re-anchors on today's start of day and resets the pager to the middle page.
            f.changeViewPager(DateUtils.startOfDayMillis(System.currentTimeMillis()))
        }
    }
}
