package responses

import app.network.api.ResponseListener
import app.viewmodel.MatchDetailViewModel
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Match

/**
 * Receives the full match of the match detail screen (MatchDetailParentFragment's main interval
 * call): the match replaces the view model's one and reaches every observer of matchLiveData, as
 * MatchDetailViewModel.loadMatch does.
 */
class MatchDetailCallback(
    private val viewModel: MatchDetailViewModel,
    val sport: Sport,
    val matchId: String,
) : ResponseListener {
    override fun onSuccess(any: Any?) {
        if (any is Match) {
            viewModel.match = any
            viewModel.matchLiveData.postValue(any)
        }
    }
}
