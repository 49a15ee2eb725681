/*
 * Holds a quiz option row's binding, giving OptionsAdapter its radio button and divider.
 */
package app.matches.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.stats.ChildStatsTabsBinding

class OptionViewHolder(val binding: ChildStatsTabsBinding) :
    RecyclerView.ViewHolder(binding.root)
