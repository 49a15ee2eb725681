/*
 * Lists a team's stages as selectable RecyclerView rows, using the same row layout as
 * StatsGroupAdapter. Each holder carries the active stage. Binding marks and bolds the row whose
 * stageId matches it, hides the last divider and wires a click listener on the title.
 */
package app.lorlatec

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdapterStatsGroupSpinnerBinding
import app.sport.view.SportViewHolder
import com.taltanix.bw.root.data.models.stats.TeamStats
import com.taltanix.bw.root.wrapper.FontWrapper
import com.taltanix.bw.ui.fragment.dialog.StatsStageDialogInitViewsListener
import java.util.ArrayList
import androidx.core.view.isVisible
import androidx.core.view.isInvisible

class TeamStageAdapter(
    private val tag: String?,
    private val activeStage: TeamStats.Stage,
    private val items: ArrayList<TeamStats.Stage>,
    private val clickListener: StatsStageDialogInitViewsListener
) : SportViewHolder() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            AdapterStatsGroupSpinnerBinding.inflate(LayoutInflater.from(parent.context), parent)
        return TeamStageViewHolder(binding, activeStage)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TeamStageViewHolder
        val obj = items[position]
        val isLast = position == items.lastIndex
        viewHolder.binding.apply {
            // Only stageId is compared here, so rows for the same stage in different seasons would
            // all match. StatsGroupAdapter's stage mode also requires the season to match.
            active.isInvisible = !(obj.stageId == viewHolder.activeStage.stageId)
            FontWrapper.setFontCustomBold(
                title,
                (obj.stageId == viewHolder.activeStage.stageId)
            )
            title.text = obj.stageName
            // Rows from this adapter hand the number 1 and the constructor's tag to
            // StatsItemClickListener.
            title.setOnClickListener(
                StatsItemClickListener(
                    viewHolder,
                    tag,
                    obj,
                    clickListener,
                    1
                )
            )
            // The divider becomes GONE only on the row at lastIndex.
            dividerLayout.divider.isVisible = !isLast
        }
    }
}
