package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiCalls
import app.dispatch.DispatchAdapter
import http.enqueue
import app.net.TaggedHolder
import app.net.enqueue
import app.network.api.ResponseListener
import app.notification.LocaleHelper
import app.remoteconfig2.RemoteConfigs
import app.ui.binding.TaggedBinding
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.constants.OddsConfig
import com.mivenix.odds.data.models.ApiOdds

/**
 * Shared by the match detail screen and its tabs (scoped to the parent fragment): the match and
 * its odds as last received.
 */
class MatchDetailViewModel(application: Application) : AndroidViewModel(application) {

    var match: Match? = null

    /** Set by the odds response (TaggedBinding kind 17), which then posts oddsLiveData. */
    var odds: ApiOdds? = null
    val oddsLiveData = MutableLiveData<ApiOdds?>()

    val matchLiveData = MutableLiveData<Match>()

    /** The tabs read the same match stream under these names. */
    val matchData: MutableLiveData<Match> get() = matchLiveData
    val parentMatchLive: MutableLiveData<Match> get() = matchLiveData
    val detaLiveData: MutableLiveData<Match> get() = matchLiveData

    /**
     * Fetches the full match, which replaces match and reaches every observer of matchLiveData,
     * and then its odds.
     */
    fun loadMatch(sport: Sport, matchId: String?) {
        ApiCalls.secondaryService.getFullMatch(
            LocaleHelper.language2,
            sport.getBackendSport(),
            matchId,
            OddsConfig.getOddsMatchDetailInfo(sport),
            RemoteConfigs.getOddsProviderIds(),
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        )?.enqueue(DispatchAdapter(26, ResponseListener { any ->
            if (any is Match) {
                match = any
                matchLiveData.postValue(any)
            }
        }))
        callSecondaryEndpoint(sport, matchId)
    }

    /** Fetches the odds of the match; the response lands in odds and oddsLiveData. */
    fun callSecondaryEndpoint(sport: Sport, matchId: String?) {
        ApiCalls.secondaryService.getMatchOdds(
            LocaleHelper.language2,
            sport.getBackendSport(),
            matchId,
            OddsConfig.getOddsMatchDetailInfo(sport),
            RemoteConfigs.getOddsProviderIds()
        ).enqueue(TaggedHolder(26, TaggedBinding(17, this)))
    }
}
