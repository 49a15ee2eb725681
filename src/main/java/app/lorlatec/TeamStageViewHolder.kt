/*
 * Holds one team-stage row's binding plus the active stage that the row's stageId is compared
 * against when bound.
 */
package app.lorlatec

import app.binding.AdapterStatsGroupSpinnerBinding
import com.taltanix.bw.root.data.models.stats.TeamStats

class TeamStageViewHolder(val binding: AdapterStatsGroupSpinnerBinding, val activeStage: TeamStats.Stage) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
