/*
 * Checks OddsVisibility.shouldShowOdds against remote config. A system property supplies the
 * config value, RemoteConfigs.fetchAndActivate picks it up, and the main looper is idled so
 * activation finishes before the checks.
 */
package app.util

import android.os.Looper
import app.remoteconfig2.RemoteConfigs
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.models.ApiOddsRow
import com.taltanix.bw.data.models.api.main.Match
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Odds in a list row follow remote config "config_enable_odds" and the match's own odds. */
@RunWith(RobolectricTestRunner::class)
class OddsVisibilityTest {

    @After
    fun clear() {
        // The property is JVM-wide, so it is cleared after each test to keep the value from
        // reaching later tests.
        System.clearProperty("bw.remoteconfig.config_enable_odds")
    }

    @Test
    fun oddsShowOnlyWhenEnabledRemotelyAndTheMatchHasListOdds() {
        val upcoming = Match(overallStatus = 0).apply { odds = ApiOddsRow(values = arrayListOf()) }
        val finished = Match(overallStatus = 2).apply { odds = ApiOddsRow(values = arrayListOf()) }

        // The default is DISABLED.
        assertFalse(OddsVisibility.shouldShowOdds(Sport.SOCCER, upcoming))

        System.setProperty("bw.remoteconfig.config_enable_odds", "1")
        RemoteConfigs.fetchAndActivate { }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(OddsVisibility.shouldShowOdds(Sport.SOCCER, upcoming))
        // Even with odds enabled, a finished match shows none, and so does an upcoming match whose
        // odds were never set.
        assertFalse(OddsVisibility.shouldShowOdds(Sport.SOCCER, finished))
        assertFalse(OddsVisibility.shouldShowOdds(Sport.SOCCER, Match(overallStatus = 0)))
    }
}
