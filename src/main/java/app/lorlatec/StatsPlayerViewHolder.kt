package app.lorlatec

import androidx.recyclerview.widget.RecyclerView
import app.stats.StatsPlayerGroupBinding
import com.taltanix.bw.root.data.enums.StatsPlayerGroupEnum

/**
 * Вью холдер для отображения группы.
 *
 * @property binding дата-байндинг.
 * @property playerGroup группа игроков.
 */
class StatsPlayerViewHolder(
    val binding: StatsPlayerGroupBinding,
    val playerGroup: StatsPlayerGroupEnum?
) : RecyclerView.ViewHolder(binding.root)
