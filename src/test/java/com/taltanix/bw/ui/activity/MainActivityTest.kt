/*
 * Builds MainActivity under Robolectric, mostly through start(), which starts the backend before
 * setup, and checks what its views and shared singletons hold afterwards. Waits loop on sleeping
 * and idling the main looper, because backend data arrives on other threads. Remote config is
 * switched through a bw.remoteconfig.* system property that the splash fetch reads. Preferences
 * and the ticker queue are reset by hand, because they outlive a test in the JVM. Events on the
 * default EventBus are caught by registering a DayCatcher subscriber.
 */
package com.taltanix.bw.ui.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.SportUtils
import app.notification.AppPreferences
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.InfoBinding
import app.ui.components.TickerBinding
import com.google.firebase.messaging.RemoteMessage
import com.applandeo.materialcalendarview.EventDay
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.MenuButtonEnum
import com.taltanix.bw.service.MessageService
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
 * tab behind the Spain switch, the live ticker.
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
        // Loops until the footer has text or ten seconds pass; the check after the loop then fails
        // on a timeout.
        while (footer.text.isNullOrEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The regex accepts only a positive whole number without leading zeros, such as 7 or 120,
        // so zero and empty text both fail.
        assertTrue(footer.text.toString().matches(Regex("[1-9][0-9]*")))
        assertEquals(View.VISIBLE, footer.visibility)
    }

    @Test
    fun aSportChangeReachesTheSelector() {
        val activity = start()
        // The second argument is passed as false; the test checks only that SportUtils reports
        // basketball afterwards.
        activity.changeSport(Sport.BASKETBALL, false)
        assertEquals(Sport.BASKETBALL, SportUtils.getSelectedSport())
    }

    @Test
    fun theSpainSwitchShowsTheApuestasRowWhichOpensItsPage() {
        // The splash fetches the remote config, then opens the main screen.
        fun main(): MainActivity {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // The splash's next started intent is reused to build MainActivity, so the main screen
            // gets whatever the splash put in it.
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        }
        BackendStandIn.start()
        // Onboarding is marked finished, so the splash goes to MainActivity instead of onboarding.
        AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", true)
        try {
            // Without the Spain property, the apuestas row is hidden.
            assertEquals(View.GONE, (main().binding.compMenu as InfoBinding).row2Layout.visibility)

            System.setProperty("bw.remoteconfig.config_country_spain", "true")
            // A second splash run is needed so that its fetch picks up the property set just
            // above.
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

    /**
     * EventBus subscriber that keeps the day of the last BusOnScoresDateChanged it received; day
     * stays null until one arrives.
     */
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
        // The catcher is unregistered right after this call, so the event must be delivered during
        // the click itself. The expected day is two days from now.
        app.dispatch2.DispatchHolder(0, activity).onDayClick(EventDay(day))
        EventBus.getDefault().unregister(catcher)
        assertEquals(day.timeInMillis, catcher.day)
        assertEquals(View.GONE, (activity.binding.calendarLayout as RelativeLayout).visibility)
    }

    @Test
    fun aGoalPushShowsInTheTickerUntilItsCloseIsTapped() {
        // The ticker's queue outlives a test in this JVM.
        app.core.NotificationTicker.pendingNotifications.clear()
        val activity = start()
        activity.selectMenuButton(MenuButtonEnum.SCORES)
        shadowOf(Looper.getMainLooper()).idle()
        val data = Bundle().apply {
            putString("match_id", "m1")
            putString("sport", "1")
            putString("type", "score_change")
            // The home team text read back below is the first name in teams, without its brackets.
            putString("teams", "[Northbridge FC]-Harbour City")
            putString("score", """{"main":"[1]-0"}""")
        }
        Robolectric.buildService(MessageService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        shadowOf(Looper.getMainLooper()).idle()

        val ticker = (activity.binding.compTicker as TickerBinding).recycler as RecyclerView
        val row = ticker.getChildAt(0)
        assertEquals("Northbridge FC", row.requireViewById<TextView>(R.id.home_team).text.toString())
        // The close control holds the action image, so it has a size a finger can tap.
        val close = row.requireViewById<View>(R.id.click_area)
        // A zero height would mean the close area was laid out empty.
        assertTrue(close.height > 0)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap removes the only queued item, which leaves the adapter empty.
        assertEquals(0, ticker.adapter!!.itemCount)
    }
}
