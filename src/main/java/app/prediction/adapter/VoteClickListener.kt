/*
 * Sends a vote for one match when a prediction button is tapped. The variant index set by
 * PredictionAdapter picks the choice, and the adapter's voteConfig supplies the sport and team
 * order. The adapter's voteCallback is passed on to PredictionNetwork.vote, and the listener
 * itself changes no views.
 */
package app.prediction.adapter

import android.view.View
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.TeamOrder
import com.mivenix.predictions.data.models.PredictionItem
import com.mivenix.predictions.io.network.PredictionNetwork

class VoteClickListener(
    val adapter: PredictionAdapter,
    val item: PredictionItem,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Variant 0 is the left button, the opposing team: with FIRST_HOME it sends "1" and with
        // FIRST_AWAY it sends "2". Any variant other than 0 or 1 takes the reverse mapping.
        when (variant) {
            0 -> PredictionNetwork.vote(
                adapter.voteConfig.database as Sport,
                item.matchId,
                when (adapter.voteConfig.dao as TeamOrder) {
                    TeamOrder.FIRST_HOME -> "1"
                    TeamOrder.FIRST_AWAY -> "2"
                },
                adapter.voteCallback
            )

            1 -> PredictionNetwork.vote(
                adapter.voteConfig.database as Sport,
                item.matchId,
                "x",
                adapter.voteCallback
            )

            else -> PredictionNetwork.vote(
                adapter.voteConfig.database as Sport,
                item.matchId,
                when (adapter.voteConfig.dao as TeamOrder) {
                    TeamOrder.FIRST_HOME -> "2"
                    TeamOrder.FIRST_AWAY -> "1"
                },
                adapter.voteCallback
            )
        }
    }
}
