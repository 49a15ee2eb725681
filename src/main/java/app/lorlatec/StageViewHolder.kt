/*
 * Holds one stage row's binding and the non-null active stage that the row is compared against
 * when it is bound.
 */
package app.lorlatec

import app.binding.AdapterStatsGroupSpinnerBinding
import com.taltanix.bw.data.models.api.main.Stage

class StageViewHolder(val binding: AdapterStatsGroupSpinnerBinding, val activeStage: Stage) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
