/*
 * Checks the events AnalyticsWrapper hands to its FirebaseAnalytics: one screen view carrying
 * sport, screen, country and install age, and one favourites event per count, with the count
 * turned into a range label. Both tests read eventNames and eventParams from that shared object,
 * so the two lists are cleared before each test.
 */
package app.notification

import app.config.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the app reports: screen views with sport and screen, favourites counts in ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class AnalyticsWrapperTest {

    private lateinit var analytics: FirebaseAnalytics

    @Before
    fun setUp() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        analytics = AnalyticsWrapper.firebaseAnalytics
        analytics.eventNames.clear()
        analytics.eventParams.clear()
    }

    @Test
    fun aScreenViewCarriesSportScreenCountryAndInstallBucket() {
        AnalyticsWrapper.trackScreen(Sport.SOCCER, Screen.BET_SLIP)
        // A null sport sends nothing, so only one screen_view is recorded for the two calls.
        AnalyticsWrapper.trackScreen(null, Screen.BET_SLIP)

        assertEquals(listOf("screen_view"), analytics.eventNames)
        val params = analytics.eventParams.single()
        assertEquals("SOCCER", params.getString("sport"))
        assertEquals("BET_SLIP", params.getString("screen"))
        // The country is whatever LocaleHelper.countryCode gives under the en-rGB qualifier set on
        // the class.
        assertEquals(LocaleHelper.countryCode, params.getString("country"))
        assertTrue(params.getString("days_since_install")!!.isNotEmpty())
    }

    @Test
    fun favouritesCountsAreSentAsRanges() {
        // The counts sit at and just past each boundary: 0 and 10 give EMPTY, 11 and 100 give >10,
        // 101 gives >100, 1001 gives >1000, and 10001 gives >10000.
        for (count in listOf(0, 10, 11, 100, 101, 1001, 10001)) {
            AnalyticsWrapper.trackFavouritesCount(Sport.SOCCER, Type.TEAM, count)
        }

        assertEquals(List(7) { "favourites" }, analytics.eventNames)
        assertEquals(
            listOf("EMPTY", "EMPTY", ">10", ">10", ">100", ">1000", ">10000"),
            analytics.eventParams.map { it.getString("value") }
        )
    }
}
