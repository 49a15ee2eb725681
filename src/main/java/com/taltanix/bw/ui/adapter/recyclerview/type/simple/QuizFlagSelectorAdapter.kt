/*
 * Renders a list of sport names as selectable rows for the quiz and tracks one selected entry,
 * which starts as "Global". Each bind chooses the icon, the localized label and the selected or
 * unselected colours from the name alone, by comparing it with the adapter's active field. A tap
 * logs an analytics event, stores the name as active, reports it to the FlagSelectorInterface and
 * redraws every row, so the previous choice loses its highlight. The ViewHolder reads and writes
 * the adapter's private state directly, which is why setBinding receives the adapter.
 */
package com.taltanix.bw.ui.adapter.recyclerview.type.simple

import app.sport.view.SportViewHolder
import app.notification.AnalyticsWrapper
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageRowsBinding
import com.taltanix.bw.R
import app.match.view.MatchViewHolder2

class QuizFlagSelectorAdapter(private val flagSelectorInterface: FlagSelectorInterface) :
    SportViewHolder() {
    /**
     * Compared with each item by plain string equality; if it does not appear in items, no row is
     * highlighted.
     */
    private var active: String = "Global"
    private var items = listOf<String>()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val flag = items[position]
        (viewHolder as ViewHolder).setBinding(flag, this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ImageRowsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
        )
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    fun setItems(items: List<String>) {
        // Structural list equality skips redundant refreshes, and an empty list is rejected, so
        // this method can never clear the rows.
        if (this.items != items && items.isNotEmpty()) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    interface FlagSelectorInterface {
        fun setFlag(s: String)
    }

    class ViewHolder(private val binding: ImageRowsBinding) :
        MatchViewHolder2(binding.root) {

        fun setBinding(item: String, adapter: QuizFlagSelectorAdapter) {
            setSwitch(item, adapter)
            setIcon(item)
            setName(item, binding.root.context)
            setColors(item == adapter.active)
        }

        fun setSwitch(item: String, adapter: QuizFlagSelectorAdapter) {
            binding.root.setOnClickListener {
                // Example: "American Football" is sent as american_football.
                val analyticsSportName = item.lowercase().replace(" ", "_")
                AnalyticsWrapper.trackValueEvent("track_quiz_flag_selected", analyticsSportName)
                adapter.active = item
                adapter.flagSelectorInterface.setFlag(adapter.active)
                // A full refresh is needed because the previously selected row must be rebound to
                // drop its selected colours.
                adapter.notifyDataSetChanged()
            }
        }

        fun setIcon(item: String) {
            // Names without an icon, including "Global", map to 0, which hides the image below.
            val sportImg = when (item) {
                "Football" -> R.drawable.ic_flag_football
                "Basketball" -> R.drawable.ic_flag_basketball
                "Tennis" -> R.drawable.ic_flag_tennis
                "Baseball" -> R.drawable.ic_flag_baseball
                "Hockey" -> R.drawable.ic_flag_hockey
                "American Football" -> R.drawable.ic_flag_american_football
                "Rugby Union" -> R.drawable.ic_flag_rugby_union
                "Cricket" -> R.drawable.ic_flag_cricket
                else -> 0
            }

            if (sportImg != 0) {
                try {
                    binding.ivSport.setImageDrawable(ContextCompat.getDrawable(binding.ivSport.context, sportImg))
                } catch (e: Exception) {
                    // icon stays unchanged if the drawable cannot be loaded
                }
            }

            // Visibility is set on every bind because a recycled holder may still hold the
            // previous row's icon state.
            binding.ivSport.visibility = if (sportImg != 0) View.VISIBLE else View.GONE
        }

        fun setName(item: String, context: Context) {
            binding.tvSport.text = item.let {
                if (it == "Global") context.getString(R.string.all_sports)
                else when (it) {
                    "Football" -> context.getString(R.string.football_upper)
                    "Basketball" -> context.getString(R.string.basketball_upper)
                    "Tennis" -> context.getString(R.string.tennis_upper)
                    "Baseball" -> context.getString(R.string.baseball_upper)
                    "Hockey" -> context.getString(R.string.hockey_upper)
                    "American Football" -> context.getString(R.string.american_football)
                    "Rugby Union" -> context.getString(R.string.rugby_union)
                    "Cricket" -> context.getString(R.string.cricket_upper)
                    else -> ""
                }
            }.let {
                // Unknown names fall through to an empty string and are then shown as given, so
                // "Darts" would display "Darts".
                it.ifEmpty { item }
            }
        }

        fun setColors(selected: Boolean) {
            binding.background.background =
                ContextCompat.getDrawable(
                    binding.background.context,
                    if (selected) R.drawable.selector_white_red else R.drawable.selector_night_light_30
                )

            // Text and icon tint resolve to the same colour in each state: white_100 when
            // selected, mGrey_778899 otherwise.
            val colorRes = if (selected) R.color.white_100 else R.color.mGrey_778899
            val tintRes = if (selected) R.color.white_100 else R.color.mGrey_778899

            try {
                // SRC_IN replaces the icon's colours with the tint and keeps its transparency; if
                // this throws, the exception is swallowed and the text colour call below still
                // runs.
                binding.ivSport.setColorFilter(
                    ContextCompat.getColor(binding.ivSport.context, tintRes),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (e: Exception) {
                // tint is skipped if the color cannot be resolved
            }

            binding.tvSport.setTextColor(ContextCompat.getColor(binding.tvSport.context, colorRes))
        }
    }
}
