package response

import android.os.Bundle
import app.network.api.ResponseListener
import app.notification.AnalyticsWrapper
import app.viewmodel.PlayerDetailViewModel
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.detail.PlayerDetail

/**
 * Takes the player profile response (PlayerDetailParentFragment enqueues it through DispatchAdapter
 * kind 26, which hands over the body, or null when the call failed) and gives it to the view model.
 * The first profile the page gets is logged as a "detail_player" event with the player, the sport
 * and where the page was opened from.
 */
class PlayerDetailResponseHandler(
    private val viewModel: PlayerDetailViewModel,
    private val sport: Sport,
    private val playerId: String?,
    private val playerName: String?,
    private val source: String?
) : ResponseListener {

    override fun onSuccess(any: Any?) {
        val detail = any as PlayerDetail?
        if (viewModel.playerDetail == null && detail != null) {
            val bundle = Bundle()
            bundle.putString("id_player", playerId)
            bundle.putString("name_player", playerName)
            bundle.putString("sport", sport.name)
            bundle.putString("source", source)
            AnalyticsWrapper.firebaseAnalytics.logEvent("detail_player", bundle)
        }
        viewModel.setPlayerDetail(detail)
    }
}
