/*
 * Handles a click on a stage row's arrow by flipping that stage's expanded state and then
 * inserting or removing the stage's matches in a target adapter. The list edit is driven by the
 * MultiHolder's target and extra, which must be a ScoresStageAdapter and a Stage, or the casts
 * throw. The holder is rebound last so its arrow and background follow the new state.
 */
package app.matches.adapter

import android.view.View
import app.clicks.ScoresStageAdapter
import com.taltanix.bw.data.models.api.main.Stage
import app.ui3.MultiHolder

class StageToggleListener(
    val stage: Stage,
    val holder: ExpandableStageViewHolder,
    val expanded: Boolean,
    val adapterOnClickInterface: MultiHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A stage without an id ignores the click entirely.
        val stageId = stage.stageId ?: return

        // expanded was captured at bind time, so each click writes its opposite.
        holder.adapter.setStageExpanded(stageId, !expanded)

        adapterOnClickInterface.also {
            val targetAdapter = it.target as ScoresStageAdapter
            val targetStage = it.extra as Stage
            // The branch follows the target adapter's state as it stands after the write above;
            // when holder.adapter and the target are the same adapter, expanding inserts and
            // collapsing removes.
            if (targetAdapter.expandedStageIds.contains(targetStage.stageId)) {
                // Insert the stage's matches right after the stage row
                synchronized(targetAdapter) {
                    targetAdapter.setStageExpanded(targetStage.stageId, true)
                    val items = targetAdapter.currentList.toMutableList()
                    // indexOf returns -1 when the stage is not in the current list, which makes
                    // insertAt 0 and puts the matches at the top. For a stage at index 4, the
                    // matches start at index 5.
                    val insertAt = targetAdapter.currentList.indexOf(targetStage) + 1
                    items.addAll(insertAt, targetStage.matches!!)
                    synchronized(targetAdapter) {
                        targetAdapter.submitList(items)
                    }
                }
            } else {
                // Remove the stage's matches from the list
                synchronized(targetAdapter) {
                    targetAdapter.setStageExpanded(targetStage.stageId, false)
                    val items = targetAdapter.currentList.toMutableList()
                    // Removes every entry equal to one of the stage's matches; as in the insert
                    // branch, the stage's matches must be non-null here.
                    items.removeAll(targetStage.matches!!)
                    synchronized(targetAdapter) {
                        targetAdapter.submitList(items)
                    }
                }
            }
        }

        holder.bindStage(
            stage,
            adapterOnClickInterface
        )
    }
}
