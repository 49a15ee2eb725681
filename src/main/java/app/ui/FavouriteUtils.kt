/*
 * Holds the two-day age used to judge matches expired, and starts match cleanup for a sport only
 * when that sport has favourite matches; the work runs in SportLoadCoroutine on the Default
 * dispatcher.
 */
package app.ui

import app.notification.SubscriptionRepository
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger
import java.util.concurrent.TimeUnit

object FavouriteUtils {
    const val defaultFlag = 0
    /**
     * 2 × 24 × 3600 × 1000 = 172,800,000 ms.
     */
    val CLEANUP_AGE_MILLIS = TimeUnit.DAYS.toMillis(2)

    fun cleanUpExpiredMatches(sport: Sport) {
        Logger.log("#FavouriteUtils#","cleanUpExpiredMatches", "started")
        val matchIds = SubscriptionRepository.getFavourites(sport, Type.MATCH)
        if (matchIds.isNotEmpty()) {
            CoroutineScope(Dispatchers.Default).launch(block = SportLoadCoroutine(sport, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
