/*
 * Three checks on favourites and scheduling. A team favourite is set, read and cleared. A
 * favourite match that finished three days ago is removed by ExpiredMatchCleanupCallback.
 * Subscription work scheduled twice ends up enqueued once. The first two checks use the first
 * Sport value and fixed ids. The removal may not be done when accept returns, so that test polls
 * for it.
 */
package app.notification

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.config.AppConfig
import app.support.AppUtils
import app.ui.ExpiredMatchCleanupCallback
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.enums.Sport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A team marked favourite reads back as one through the Room-backed repository; unmarking clears it. */
@RunWith(RobolectricTestRunner::class)
class FavouritesWrapperTest {
    @Test
    fun teamFavouriteRoundTrip() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        val sport = Sport.values()[0]
        assertFalse(FavouritesWrapper.isTeamFavourite(sport, "t1"))
        FavouritesWrapper.setTeamFavourite(sport, "t1", true)
        assertTrue(FavouritesWrapper.isTeamFavourite(sport, "t1"))
        assertTrue(FavouritesWrapper.getTeamFavourites(sport).contains("t1"))
        // Setting false is how a favourite is removed; afterwards the team reads as not favourite
        // again.
        FavouritesWrapper.setTeamFavourite(sport, "t1", false)
        assertFalse(FavouritesWrapper.isTeamFavourite(sport, "t1"))
    }

    /** A favourite match that finished three days ago is no longer a favourite once the favourites load answers. */
    @Test
    fun expiredFinishedMatchIsCleanedUp() {
        AppConfig.context = RuntimeEnvironment.getApplication()
        val sport = Sport.values()[0]
        FavouritesWrapper.setMatchFavourite(sport, "m-old", true)
        assertTrue(FavouritesWrapper.getMatchFavourites(sport).contains("m-old"))
        // The start is written in the yyyyMMddHHmmss layout that TimeUtils.toMillis reads, dated
        // three days before now.
        val start = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)))
        // The match handed to the callback carries both the FINISHED status and that old start.
        val match = Match(id = "m-old", overallStatus = MatchOverallStatus.FINISHED.id).apply { this.start = start }
        ExpiredMatchCleanupCallback(sport).accept(arrayListOf(Stage(matches = arrayListOf(match))))
        var tries = 0
        // Polls every 100 ms for up to 50 tries, about 5 seconds, and stops early once the id is
        // gone; if time runs out, the assert below reports a failure.
        while (FavouritesWrapper.getMatchFavourites(sport).contains("m-old") && tries++ < 50) Thread.sleep(100)
        assertFalse(FavouritesWrapper.getMatchFavourites(sport).contains("m-old"))
    }

    /** Play services count as available only inside the test (no signed GMS package under Robolectric). */
    @Implements(GoogleApiAvailabilityLight::class)
    class AvailablePlayServices {
        /**
         * minApkVersion is ignored, and every query answers SUCCESS.
         */
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
    }

    @Test
    @Config(shadows = [AvailablePlayServices::class])
    fun subscriptionWorkIsScheduledOnceByTag() {
        val context = RuntimeEnvironment.getApplication()
        AppConfig.context = context
        // WorkManager is initialised with its own single-thread executor before scheduling, so
        // getInstance below returns this instance.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
        // A second call with the same delay must not add a second enqueued job under the tag.
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
        val infos = WorkManager.getInstance(context).getWorkInfosByTag("#SubscriptionWorker#").get()
        // Only ENQUEUED entries are counted, so work under the tag in any other state does not
        // change the result.
        assertEquals(1, infos.count { it.state == WorkInfo.State.ENQUEUED })
    }
}
