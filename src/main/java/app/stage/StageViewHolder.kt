/*
 * Binds one stage row: header padding, an arrow icon, and a nested list of the stage's matches
 * shown through a new MatchesAdapter. Whether a stage is open is stored in
 * StageAdapter.expandedStageIds, which every row of that adapter shares. Arrow clicks go to
 * ClickActionListener with code 4, this holder and the stage. The base holder receives the root
 * view and the fragment.
 */
package app.stage

import android.view.View
import app.clicks.ClickActionListener
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsChildFragment
import androidx.appcompat.content.res.AppCompatResources
import databinding.ItemStageBinding as StageRowBinding
import androidx.core.view.updatePadding

class StageViewHolder(
    val binding: StageRowBinding,
    val adapter: StageAdapter,
    private val index: Int,
    private val sportInterface: TvChannelsChildFragment
) : app.match.view.StageViewHolder(binding.root, sportInterface) {

    /**
     * Seeds the shared set once: when index is 0 and the adapter is not yet initialized, the first
     * stage checked is marked expanded. A null stageId is added as "" but still reported as
     * collapsed.
     */
    fun isStageExpanded(stage: Stage): Boolean {
        if (index == 0 && !adapter.initialized) {
            adapter.initialized = true
            adapter.expandedStageIds.add(stage.stageId ?: "")
        }
        return stage.stageId?.let { adapter.expandedStageIds.contains(it) } == true
    }

    fun bindStage(stage: Stage) {
        val isExpanded = isStageExpanded(stage)

        if (isExpanded) {
            try {
                binding.stageArrow.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.stageArrow.context,
                        R.drawable.ic_chevron_down
                    )
                )
            } catch (e: Exception) {
            }
            // Show RecyclerView and bind the matches adapter
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.animation = null
            // A new MatchesAdapter is built on each expanded bind, so its odds config and sport
            // icon value are recomputed every time.
            val adapter = MatchesAdapter(sportInterface).apply {
                submitList(stage.matches)
            }
            binding.recyclerView.adapter = adapter
        } else {
            try {
                binding.stageArrow.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.stageArrow.context,
                        R.drawable.ic_chevron_right
                    )
                )
            } catch (e: Exception) {
            }
            // The nested list is only hidden; its previous adapter is kept.
            binding.recyclerView.visibility = View.GONE
        }

        // Set click listener
        binding.stageArrow.setOnClickListener(ClickActionListener(4, this, stage))
    }

    fun bindHeader(stage: Stage) {
        binding.root.setBackgroundResource(R.drawable.ripple_simple)
        // 5dp converted to pixels; at density 3.0 that is 15px.
        binding.root.updatePadding(bottom = (5 * binding.root.resources.displayMetrics.density).toInt())

        val isExpanded = isStageExpanded(stage)
        // The header gets 5dp of bottom padding when the stage is expanded and none when
        // collapsed.
        binding.headerLayout.updatePadding(bottom = ((if (isExpanded) 5 else 0) * binding.headerLayout.resources.displayMetrics.density).toInt())
    }
}
