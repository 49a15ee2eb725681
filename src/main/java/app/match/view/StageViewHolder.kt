/*
 * Base holder for a stage header row bound through StageRowBinding. bindStage writes the category
 * and stage names and, when show is set, the match count. It picks a background drawable by show,
 * then tints the background and arrow with one colour pair for highlighted stages and another
 * otherwise. Finally it installs a ClickActionListener carrying this holder and the stage.
 */
package app.match.view

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickActionListener
import app.ui.ImageLoader
import app.ui2.ViewHelpers
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import databinding.StageRowBinding

abstract class StageViewHolder(itemView: View, sportInterface: BaseChildFragment<*>) : RecyclerView.ViewHolder(itemView) {

    val fragment: BaseChildFragment<*> = sportInterface

    fun bindStage(binding: StageRowBinding, stage: Stage, show: Boolean) {
        binding.categoryName.text = stage.categoryName
        binding.stageName.text = stage.stageName
        // With show false the count text is cleared. With show true, a null matches list prints
        // "null", because toString is called on the nullable size.
        binding.matchCount.text = if (show) stage.matches?.size.toString() else null

        if (show) {
            binding.root.background =
                AppCompatResources.getDrawable(binding.root.context, R.drawable.level_5_drawable)
        } else {
            binding.root.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.level_4_drawable)
        }
        // Only highlighted equal to 1 counts as highlighted; any other value, including null,
        // takes the default branch.
        if (stage.highlighted == 1) {
            val color = ContextCompat.getColor(binding.root.context, R.color.favouriteBackgroundColor)
            // From Android Q the tint goes through ViewHelpers.setBlendColorFilter. Older versions
            // apply a PorterDuff SRC_ATOP filter to the same background drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewHelpers.setBlendColorFilter(binding.root.background, color)
            } else {
                binding.root.background.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
            // Any exception from tinting the arrow is swallowed, so the rest of the binding still
            // runs.
            try {
                binding.stageArrow.setColorFilter(
                    ContextCompat.getColor(binding.stageArrow.context, R.color.goldenColor),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            ViewHelpers.setImage(binding.stageIcon, R.drawable.stage_border)
        } else {
            val color = ContextCompat.getColor(binding.root.context, R.color.iconSelectColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewHelpers.setBlendColorFilter(binding.root.background, color)
            } else {
                binding.root.background.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            try {
                binding.stageArrow.setColorFilter(
                    ContextCompat.getColor(binding.stageArrow.context, R.color.white_two),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
            }
            // Non-highlighted stages load the category image and require categoryId to be
            // non-null, throwing otherwise. Highlighted stages show a fixed border drawable
            // instead.
            ImageLoader.loadStageImage(binding.stageIcon, stage.categoryId!!)
        }
        // The listener is built with 7, this holder and the stage. It replaces any earlier click
        // listener when the row is recycled.
        binding.root.setOnClickListener(ClickActionListener(7, this, stage))
    }
}
