/*
 * Expands a team's row on click: if the team's ID is not yet in the adapter's expandedTeamIds, it
 * is added and only that position is redrawn. Both mode branches do the same thing, and a null
 * team or team ID changes nothing.
 */
package app.lantetix

import android.view.View
import com.taltanix.bw.data.models.api.main.Team

class TeamSelectionClickListener(
    val adapter: TrendsMarketAdapter,
    val team: Team?,
    val position: Int,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // A repeat click on an already expanded team neither adds the ID again nor
                // redraws.
                if (team?.teamId !in adapter.expandedTeamIds) {
                    team?.teamId?.let {
                        adapter.expandedTeamIds.add(it)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            else -> {
                if (team?.teamId !in adapter.expandedTeamIds) {
                    team?.teamId?.let {
                        adapter.expandedTeamIds.add(it)
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
