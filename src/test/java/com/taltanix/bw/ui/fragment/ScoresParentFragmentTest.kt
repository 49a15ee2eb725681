package com.taltanix.bw.ui.fragment

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.data.DateUtils
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateChanged
import com.taltanix.bw.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.util.concurrent.TimeUnit

/**
 * The scores screen, main_graph's start: sixty day pages with today's in the middle, and a day
 * picked in the calendar rebuilds the pages around that day.
 */
@RunWith(RobolectricTestRunner::class)
class ScoresParentFragmentTest {

    @Test
    fun opensOnTodayAndFollowsThePickedDay() {
        BackendStandIn.start()
        // The sport order page, shown once after install, has been shown.
        app.features.PredictorRegisterListener.validPostShown = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val scores = host.childFragmentManager.primaryNavigationFragment as ScoresParentFragment

        val today = DateUtils.startOfDayMillis(System.currentTimeMillis())
        assertEquals(60, scores.fragments.size)
        assertEquals(30, scores.binding!!.pager.viewPager.currentItem)
        assertEquals(today, scores.fragments[30].requireArguments().getLong("ARG_DAY"))

        val picked = today + TimeUnit.DAYS.toMillis(3)
        EventBus.getDefault().post(BusOnScoresDateChanged(ScoresParentFragment::class.java, picked))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picked, scores.fragments[30].requireArguments().getLong("ARG_DAY"))
    }

    @Test
    fun aScrollBeforeTheCalendarIsLaidOutLeavesTheTodayControlAlone() {
        BackendStandIn.start()
        app.features.PredictorRegisterListener.validPostShown = false
        // Started but not yet shown: the calendar strip has no width.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val scores = host.childFragmentManager.primaryNavigationFragment as ScoresParentFragment
        val calendar = scores.binding!!.calendar

        // What the window does on a scroll (ViewTreeObserver.dispatchOnScrollChanged, not public).
        val observer = calendar.insertAdapter.viewTreeObserver
        observer.javaClass.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(observer)

        assertEquals(View.GONE, calendar.deleteAdapter.visibility)
    }
}
