package common

import app.network.api.ResponseListener
import app.viewmodel.TeamViewModel
import com.taltanix.bw.data.models.Teams

/**
 * The favourite teams answer (FavouritesChildTeamsFragment): the loaded Teams go to the view model,
 * null when the call failed, which the tab shows as its empty state.
 */
class ResponseHandler(private val viewModel: TeamViewModel) : ResponseListener {

    override fun onSuccess(any: Any?) {
        viewModel.data.postValue(any as Teams?)
    }
}
