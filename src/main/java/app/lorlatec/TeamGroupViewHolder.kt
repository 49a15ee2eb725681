/*
 * Holds one team-group row's binding plus the team group to highlight, which may be null.
 */
package app.lorlatec

import app.binding.AdapterStatsGroupSpinnerBinding
import com.taltanix.bw.root.data.enums.StatsTeamGroupEnum

class TeamGroupViewHolder(
    val binding: AdapterStatsGroupSpinnerBinding,
    val group: StatsTeamGroupEnum?
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
