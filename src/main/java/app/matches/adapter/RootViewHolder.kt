package app.matches.adapter

import app.match.view.StageViewHolder
import com.taltanix.bw.ui.fragment.base.BaseChildFragment
import databinding.StageRowBinding

//Stage without adapter toggle
class RootViewHolder(
    val binding: StageRowBinding,
    sportInterface: BaseChildFragment<*>
) : StageViewHolder(
    binding.root,
    sportInterface
)
