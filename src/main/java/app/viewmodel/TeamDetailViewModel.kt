/*
 * Requests a team's detail from the primary API service. The response goes to a TeamDetailResponse
 * callback that holds this view model and the team id, and teamDetail is the LiveData observers
 * read.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.dispatch.DispatchAdapter
import app.notification.LocaleHelper
import app.remoteconfig2.RemoteConfigs
import app.ui3.TeamDetailResponse
import http.enqueue
import com.taltanix.bw.data.models.detail.TeamDetail
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.constants.OddsConfig

class TeamDetailViewModel(application: Application): AndroidViewModel(application){
    val teamDetail = MutableLiveData<TeamDetail>()

    /**
     * The request carries the interface language, the backend sport key, the sport's odds list and
     * the remote config odds provider ids. A null teamId is passed on unchanged, and with the ?.
     * call nothing is enqueued if the service returns no call.
     */
    fun loadTeamDetail(sport: Sport, teamId: String?) {
        app.api.ApiCalls.primaryService.getTeamDetail(
            LocaleHelper.language2,
            sport.getBackendSport(),
            teamId,
            OddsConfig.getOddsList(sport),
            RemoteConfigs.getOddsProviderIds(),
            1,
            )?.enqueue(DispatchAdapter(26, TeamDetailResponse(29, teamId, this)))
    }
}
