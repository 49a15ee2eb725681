package viewmodel

import androidx.lifecycle.viewModelScope
import app.network.api.ResponseListener
import app.viewmodel.TwoLiveDataViewModel
import app.viewmodel.UpcomingGamesJob
import com.mivenix.favourites.data.enums.Sport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The upcoming tab's answer to its upcoming stages call (LiveChildUpcomingFragment), handed the body
 * by DispatchAdapter kind 26, as MultiTargetHandler.onResult takes it: the stages are built into rows
 * off the main thread (UpcomingGamesJob); a failed call (null) posts a count of 0.
 */
class UpcomingMatchesCallback(
    private val viewModel: TwoLiveDataViewModel,
    private val sport: Sport
) : ResponseListener {

    override fun onSuccess(any: Any?) {
        if (any != null) {
            val job = UpcomingGamesJob(sport, any, viewModel)
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                job.run()
            }
        } else {
            viewModel.errorState.postValue(0)
        }
    }
}
