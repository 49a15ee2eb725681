package app.notification

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import app.config.AppConfig
import app.support.AppUtils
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
import java.util.concurrent.Executors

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
        FavouritesWrapper.setTeamFavourite(sport, "t1", false)
        assertFalse(FavouritesWrapper.isTeamFavourite(sport, "t1"))
    }

    /** Play services count as available only inside the test (no signed GMS package under Robolectric). */
    @Implements(GoogleApiAvailabilityLight::class)
    class AvailablePlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
    }

    @Test
    @Config(shadows = [AvailablePlayServices::class])
    fun subscriptionWorkIsScheduledOnceByTag() {
        val context = RuntimeEnvironment.getApplication()
        AppConfig.context = context
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
        val infos = WorkManager.getInstance(context).getWorkInfosByTag("#SubscriptionWorker#").get()
        assertEquals(1, infos.count { it.state == WorkInfo.State.ENQUEUED })
    }
}
