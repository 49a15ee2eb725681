package app.lorlatec

import android.view.View
import app.core.MatchNavigator
import com.taltanix.bw.data.models.child.Event
import lorlatec.PickerDismissListener

/**
 * Click on a match picker row: action 0 (the row) opens the match, as a single draw event does;
 * 1 and 2 (the home and away team names) open that team. The picker is then told to close.
 */
class RowClickListener(
    private val holder: LorlaTecViewHolder,
    private val event: Event,
    private val listener: PickerDismissListener,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val matchId = event.id
                if (matchId != null && event.isMatch()) {
                    MatchNavigator.showMatchDetailById(matchId, null)
                }
            }
            else -> {
                val team = event.teams?.getOrNull(action - 1)
                if (team != null) {
                    MatchNavigator.showTeamDetail(
                        team.sportId ?: holder.sportInterface.getSport().id,
                        team.teamId,
                        team.teamName,
                        team.categoryName
                    )
                }
            }
        }
        listener.clicked()
    }
}
