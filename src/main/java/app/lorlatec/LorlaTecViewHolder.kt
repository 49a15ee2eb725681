package app.lorlatec

import app.matches.adapter.PlaceholderHolder
import app.ui.binding2.MatchRowBinding
import com.taltanix.bw.ui.fragment.dialog.MatchDialogPickerFragment

/**
 * Вью холдер строки матча.
 *
 * @property binding дата-байндинг.
 */
class LorlaTecViewHolder(
    val binding: MatchRowBinding,
    val sportInterface: MatchDialogPickerFragment
) : PlaceholderHolder(binding.root)
