package app.lorlatec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum
import com.taltanix.bw.root.data.enums.StatsTeamGroupEnum
import com.taltanix.bw.root.data.models.bus.BusOnStatsPlayerChanged
import com.taltanix.bw.root.data.models.bus.BusOnStatsStageChanged
import com.taltanix.bw.root.data.models.bus.BusOnStatsTeamChanged
import com.taltanix.bw.root.data.models.stats.TeamStats
import com.taltanix.bw.ui.fragment.dialog.StatsPlayerDialogInitViewsListener
import com.taltanix.bw.ui.fragment.dialog.StatsStageDialogInitViewsListener
import com.taltanix.bw.ui.fragment.dialog.StatsStageExtendedInitViewsListener
import com.taltanix.bw.ui.fragment.dialog.StatsTeamDialogInitViewsListener
import org.greenrobot.eventbus.EventBus
import com.taltanix.bw.data.models.bus.BusOnStatsStageChanged as BusOnPlayerStatsStageChanged

/**
 * A row of the statistics picker dialogs (StatsGroupAdapter, TeamStageAdapter): posts the picked
 * item on the event bus for the screen whose id the dialog was opened with, then tells the dialog
 * (which closes). code names the list: 0 player groups, 1 team stages, 2 player stages, 3 team
 * groups. The event's class is the row holder's.
 */
class StatsItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val id: String?,
    private val item: Any,
    private val listener: Any,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val bus = EventBus.getDefault()
        when (code) {
            0 -> {
                bus.post(BusOnStatsPlayerChanged(holder.javaClass, id, item as StatsPlayerGroupEnum))
                (listener as StatsPlayerDialogInitViewsListener).clicked()
            }
            1 -> {
                bus.post(BusOnStatsStageChanged(holder.javaClass, id, item as TeamStats.Stage))
                (listener as StatsStageDialogInitViewsListener).clicked()
            }
            2 -> {
                bus.post(BusOnPlayerStatsStageChanged(holder.javaClass, id, item as Stage))
                (listener as StatsStageExtendedInitViewsListener).clicked()
            }
            else -> {
                bus.post(BusOnStatsTeamChanged(holder.javaClass, id, item as StatsTeamGroupEnum))
                (listener as StatsTeamDialogInitViewsListener).clicked()
            }
        }
    }
}
