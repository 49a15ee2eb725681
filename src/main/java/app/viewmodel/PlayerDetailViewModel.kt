package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.data.models.detail.PlayerDetail

/**
 * The player page's data. PlayerDetailParentFragment owns it and its tabs take the same instance
 * from the parent fragment; PlayerDetailResponseHandler hands each profile response to
 * setPlayerDetail.
 */
class PlayerDetailViewModel : ViewModel() {

    /** The last profile received, null until the first response or after a failed one. */
    var playerDetail: PlayerDetail? = null
        private set

    /** The stage statistics the statistics tab shows; the stage dialog's choice replaces it. */
    var selectedStat: PlayerDetail.Stat? = null

    /** Each response, null for a failed call (the parent then shows the network error). */
    val detailLiveData = MutableLiveData<PlayerDetail?>()

    /** The career tab's club teams and national teams (Team.isNational 1), in response order. */
    val clubTeamsLiveData = MutableLiveData<ArrayList<Team>?>()
    val nationalTeamsLiveData = MutableLiveData<ArrayList<Team>?>()

    val statLiveData = MutableLiveData<PlayerDetail.Stat?>()

    /**
     * Keeps the profile and posts it, its teams split into clubs and national teams, and the
     * selected stage statistics: the one for the stage and season chosen before, if the new
     * profile still has it, else the first.
     */
    fun setPlayerDetail(detail: PlayerDetail?) {
        playerDetail = detail
        if (detail != null) {
            clubTeamsLiveData.postValue(ArrayList(detail.teams.filter { it.isNational != 1 }))
            nationalTeamsLiveData.postValue(ArrayList(detail.teams.filter { it.isNational == 1 }))
            val chosen = selectedStat?.stage
            selectedStat = detail.stats.firstOrNull {
                chosen != null && it.stage?.stageId == chosen.stageId && it.stage?.season == chosen.season
            } ?: detail.stats.firstOrNull()
            statLiveData.postValue(selectedStat)
        }
        detailLiveData.postValue(detail)
    }
}
