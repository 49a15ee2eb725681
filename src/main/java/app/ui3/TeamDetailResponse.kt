package app.ui3

import app.logging.Logger
import app.network.api.ResponseListener
import app.viewmodel.TeamDetailViewModel
import com.taltanix.bw.data.models.detail.TeamDetail

/**
 * Takes the team page response (TeamDetailViewModel.loadTeamDetail enqueues it through
 * DispatchAdapter kind 26, which hands over the body, or null when the call failed) and posts it to
 * the view model's teamDetail, which the team page and its tabs observe. The tabs read each value
 * as present (teamDetail!!), so a failed call posts nothing and is only logged: the page keeps what
 * it shows. [kind] is the response kind the view model names (29, the team page).
 */
class TeamDetailResponse(
    val kind: Int,
    private val teamId: String?,
    private val viewModel: TeamDetailViewModel
) : ResponseListener {

    override fun onSuccess(any: Any?) {
        val detail = any as TeamDetail?
        if (detail != null) {
            viewModel.teamDetail.postValue(detail)
        } else {
            Logger.log("TeamDetail", "onSuccess", "no team detail for $teamId")
        }
    }
}
