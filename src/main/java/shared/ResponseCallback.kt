package shared

import app.network.api.ResponseListener
import app.viewmodel.LiveGamesViewModel
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Stage

/**
 * The live tab's answer to its live stages call (LiveChildLiveFragment, kind 28), handed the body by
 * DispatchAdapter kind 26: the stages become the view model's items and its lists are built again for
 * the sport. A failed call (null) rebuilds them from the stages it already holds.
 */
class ResponseCallback(
    private val kind: Int,
    private val viewModel: LiveGamesViewModel,
    private val sport: Sport
) : ResponseListener {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(any: Any?) {
        if (any != null) {
            viewModel.items = ArrayList(any as List<Stage>)
        }
        viewModel.loadLiveGames(sport)
    }
}
