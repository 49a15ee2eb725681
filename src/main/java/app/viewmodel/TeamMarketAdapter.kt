package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.network.api.ResponseListener
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Stage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the stage of a top scorers request (TopScorersViewModel.callEndpoint; target the view
 * model, extra the sport): a Stage is built into top scorer rows by StageUpdateCoroutine on the
 * view model's scope, anything else (a failed call gives null) posts an empty list, as
 * ResultObserver routes its top scorers results.
 */
class TeamMarketAdapter(val kind: Int, val target: Any?, val extra: Any?) : ResponseListener {
    override fun onSuccess(any: Any?) {
        val viewModel = target as TopScorersViewModel
        if (any is Stage) {
            @Suppress("UNCHECKED_CAST")
            viewModel.viewModelScope.launch(
                Dispatchers.Default,
                CoroutineStart.DEFAULT,
                StageUpdateCoroutine(viewModel, any, extra as Sport, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            viewModel.topScorers.postValue(ArrayList())
        }
    }
}
