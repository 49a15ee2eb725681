package app.ui

import app.network.api.ResultCallback
import app.network.api.ResponseListener
import app.notification.SubscriptionRepository
import app.util2.AppUtils
import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.enums.match.MatchOverallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.Logger

/**
 * Collects ids of this sport's matches that started more than CLEANUP_AGE_MILLIS ago and pass
 * can no longer be subscribed, then passes them to subscribeItems as MATCH items.
 */
class ExpiredMatchCleanupCallback(private val sport: Sport) : ResultCallback, ResponseListener {
    // The favourites request (ApiCalls.loadFavourites, started by SportLoadCoroutine) hands its
    // stages here under either name.
    override fun onSuccess(any: Any?) = accept(any)

    override fun onResult(response: Any?) = accept(response)

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        // A null result does nothing, not even the log line.
        if (result != null) {
            val ids = arrayListOf<String>()
            for (stage in result as ArrayList<Stage>) {
                if (stage.matches != null) {
                    for (match in stage.matches!!) {
                        val id = match.id
                        val startTime = AppUtils.parseDateTime(match.start)
                        val finished = !MatchOverallStatus.canBeSubscribed(match.overallStatus)
                        // The cutoff is recomputed for each match. With the two-day age, a match
                        // qualifies only if it started more than 48 hours before now.
                        val cutoffTime = System.currentTimeMillis() - FavouriteUtils.CLEANUP_AGE_MILLIS
                        if (id != null && startTime < cutoffTime && finished) {
                            ids.add(match.id!!)
                        }
                    }
                }
            }
            Logger.log("#FavouriteUtils#", "cleanUpExpiredMatches", ids.size.toString())
            if (ids.isNotEmpty()) {
                // The repository call runs on the IO dispatcher off the caller's thread, and an
                // empty id list never launches it.
                CoroutineScope(Dispatchers.IO).launch {
                    SubscriptionRepository.subscribeItems(ids, sport, Type.MATCH)
                }
            }
        }
    }
}
