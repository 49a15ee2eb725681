package com.taltanix.bw.ui.activity

import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.core.SportUtils
import app.notification.AppPreferences
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.InfoBinding
import com.applandeo.materialcalendarview.EventDay
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.ui.fragment.ScoresParentApuestasFragment
import com.taltanix.bw.root.data.models.bus.BusOnScoresDateChanged
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import java.util.Calendar

/**
 * The main screen: live counters (backend stand-in), sport change, calendar day click, the apuestas
 * tab behind the Spain switch.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun start(): MainActivity {
        BackendStandIn.start()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun showsTheSelectedSportsLiveCountFromTheBackend() {
        val activity = start()
        val footer = (activity.binding.compMenu as InfoBinding).footerStatus
        val until = System.currentTimeMillis() + 10_000
        while (footer.text.isNullOrEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(footer.text.toString().matches(Regex("[1-9][0-9]*")))
        assertEquals(View.VISIBLE, footer.visibility)
    }

    @Test
    fun aSportChangeReachesTheSelector() {
        val activity = start()
        activity.changeSport(Sport.BASKETBALL, false)
        assertEquals(Sport.BASKETBALL, SportUtils.getSelectedSport())
    }

    @Test
    fun theSpainSwitchShowsTheApuestasRowWhichOpensItsPage() {
        // The splash fetches the remote config, then opens the main screen.
        fun main(): MainActivity {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }
        BackendStandIn.start()
        AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", true)
        try {
            assertEquals(View.GONE, (main().binding.compMenu as InfoBinding).row2Layout.visibility)

            System.setProperty("bw.remoteconfig.config_country_spain", "true")
            val activity = main()
            val row = (activity.binding.compMenu as InfoBinding).row2Layout
            assertEquals(View.VISIBLE, row.visibility)
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            assertTrue(host.childFragmentManager.primaryNavigationFragment is ScoresParentApuestasFragment)
        } finally {
            // The fetched config and the preferences outlive a test in this JVM.
            System.clearProperty("bw.remoteconfig.config_country_spain")
            RemoteConfigs.fetchAndActivate {}
            AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", false)
        }
    }

    class DayCatcher {
        var day: Long? = null
        @Subscribe fun on(event: BusOnScoresDateChanged) { day = event.day }
    }

    @Test
    fun aCalendarDayClickGoesToTheScoresPage() {
        val activity = start()
        val catcher = DayCatcher()
        EventBus.getDefault().register(catcher)
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        app.dispatch2.DispatchHolder(0, activity).onDayClick(EventDay(day))
        EventBus.getDefault().unregister(catcher)
        assertEquals(day.timeInMillis, catcher.day)
        assertEquals(View.GONE, (activity.binding.calendarLayout as RelativeLayout).visibility)
    }
}
