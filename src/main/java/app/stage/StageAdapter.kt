/*
 * Lists the Stage items of one sport, with each row bound by StageViewHolder. index is the parent
 * sport row's position and is passed to every holder. initialized and expandedStageIds are state
 * that the holders both read and seed, so when index is 0 the first stage checked opens expanded.
 * Items are diffed with BetDiffCallback(1).
 */
package app.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff.BetDiffCallback
import com.taltanix.bw.R
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsChildFragment
import databinding.ItemStageBinding as StageRowBinding

class StageAdapter(private val index: Int, private val sportInterface: TvChannelsChildFragment) : ListAdapter<Stage, StageViewHolder>(BetDiffCallback(1)) {
    var initialized = false
    val expandedStageIds = mutableSetOf<String>()

    override fun onBindViewHolder(viewHolder: StageViewHolder, position: Int) {
        val item = getItem(position)

        // The three-argument bindStage runs first, then the header padding, then the
        // expand/collapse state and nested match list.
        viewHolder.bindStage(viewHolder.binding, item, false)
        viewHolder.bindHeader(item)
        viewHolder.bindStage(item)
    }

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StageViewHolder(
            StageRowBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_stage, parent, false)
            ),
            this,
            index,
            sportInterface
        )
}
