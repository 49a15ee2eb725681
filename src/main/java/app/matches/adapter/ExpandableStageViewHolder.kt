/*
 * Binds a stage header row that can be expanded or collapsed, reading whether the stage is
 * expanded from the adapter's expandedStageIds set. Each bind picks the arrow drawable, background
 * and bottom spacer from that flag and attaches a StageToggleListener that captures the same flag,
 * so a click flips the state and calls bindStage again to redraw the row.
 */
package app.matches.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.clicks.ScoresStageAdapter
import app.match.view.StageViewHolder
import app.ui3.MultiHolder
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.ScoresChildFragment
import app.ui.component.ItemScoresStageBinding as DateOfBirthBinding
import androidx.appcompat.content.res.AppCompatResources
import databinding.StageRowBinding
import androidx.core.view.isVisible

class ExpandableStageViewHolder(
    val binding: DateOfBirthBinding,
    val adapter: ScoresStageAdapter,
    sportInterface: ScoresChildFragment
) : StageViewHolder(binding.root, sportInterface) {

    fun bindStage(
        stage: Stage,
        adapterOnClickInterface: MultiHolder
    ) {
        val stageId = stage.stageId
        // Every visual choice below comes from this one flag, so the row and its listener agree on
        // the state at bind time.
        val expanded = adapter.expandedStageIds.contains(stageId)

        val stageRowBinding = binding.compStage as StageRowBinding
        val stageArrow = stageRowBinding.stageArrow
        // An expanded stage shows ic_actions_expand and a collapsed one shows ic_actions_collapse.
        val arrowResId = if (expanded) R.drawable.ic_actions_expand else R.drawable.ic_actions_collapse
        if (arrowResId != 0) {
            try {
                stageArrow.setImageDrawable(
                    AppCompatResources.getDrawable(
                        stageArrow.context,
                        arrowResId
                    )
                )
            } catch (e: Exception) {
            }
        }

        // The listener keeps this bind's flag; after a click changes the adapter state it rebinds
        // this holder, which installs a new listener with the new flag.
        stageRowBinding.stageArrow.setOnClickListener(
            StageToggleListener(
                stage,
                this,
                expanded,
                adapterOnClickInterface
            )
        )

        val background = binding.background
        // An expanded stage uses the middle background and a collapsed one uses the bottom
        // background.
        background.setBackgroundResource(if (expanded)
                R.drawable.bg_scores_stage_middle
            else
                R.drawable.bg_scores_stage_bottom)

        val stageSeparator = binding.bottomSpacer
        // The spacer shows only for a collapsed stage.
        stageSeparator.isVisible = !expanded

        // The superclass binder receives the inverse flag, true when the stage is collapsed.
        bindStage(stageRowBinding, stage, !expanded)
    }
}
