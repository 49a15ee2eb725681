/*
 * Fetches match feeds three ways (head-to-head, by stage, by team) from ApiCalls.primaryService,
 * in the language from LocaleHelper.language2. Each request is enqueued asynchronously and
 * publishes its non-null response to the one shared matches LiveData.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiCalls
import app.dispatch.DispatchAdapter
import http.enqueue
import app.network.api.ResponseListener
import app.notification.LocaleHelper
import com.mivenix.favourites.data.enums.Sport
import java.util.Locale

class MatchDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * All three loads share this value, so whichever response arrives last is the one observers
     * see.
     */
    val matches = MutableLiveData<Any?>()

    /**
     * Requests the feed for the pair of teams from start, in the language given by
     * LocaleHelper.language2.
     */
    fun loadHeadToHead(sport: Sport, team1Id: String, team2Id: String, start: String) {
        ApiCalls.primaryService
            .getSocialMatchFeed(
                sport.getBackendSport(),
                LocaleHelper.language2,
                team1Id,
                team2Id,
                start
            )
            .enqueue(
                DispatchAdapter(26, object : ResponseListener {
                    // A null response body leaves matches unchanged, so observers keep the
                    // previous feed.
                    override fun onSuccess(any: Any?) {
                        if (any != null) {
                            matches.postValue(any)
                        }
                    }
                })
            )
    }

    /**
     * The stage key for country "South Korea" and stage "K League 1" is "south-korea-k-league-1".
     * Only spaces become dashes, and Locale.ROOT keeps the lower-casing independent of the device
     * locale.
     */
    fun loadStageMatches(sport: Sport, stageName: String, countryName: String) {
        // Stage key is "<country>-<stage>", lower case with dashes instead of spaces
        val stage = countryName.replace(" ", "-").lowercase(Locale.ROOT) + "-" +
                stageName.replace(" ", "-").lowercase(Locale.ROOT)
        ApiCalls.primaryService
            .getSocialStageFeed(
                sport.getBackendSport(),
                LocaleHelper.language2,
                stage
            )
            .enqueue(
                DispatchAdapter(26, object : ResponseListener {
                    override fun onSuccess(any: Any?) {
                        if (any != null) {
                            matches.postValue(any)
                        }
                    }
                })
            )
    }

    /**
     * The team feed needs only one participant id, unlike the head-to-head request.
     */
    fun loadTeamMatches(sport: Sport, teamId: String) {
        ApiCalls.primaryService
            .getSocialParticipantFeed(
                sport.getBackendSport(),
                LocaleHelper.language2,
                teamId
            )
            .enqueue(
                DispatchAdapter(26, object : ResponseListener {
                    override fun onSuccess(any: Any?) {
                        if (any != null) {
                            matches.postValue(any)
                        }
                    }
                })
            )
    }
}
