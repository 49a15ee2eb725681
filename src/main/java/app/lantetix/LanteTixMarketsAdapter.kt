/*
 * Shows markets in a RecyclerView, either all of them or only the first when showAll is false.
 * Each row is inflated by hand, its required child views are looked up and wrapped in bindings,
 * and the market's text, probability, price and click handler are then bound. The probability
 * picks one of three pie images and text colours, and a missing probability counts as zero. Row
 * diffing is handed to BetDiffCallback, so data arrives through submitList.
 */
package app.lantetix

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.clicks.ClickActionListener
import app.diff.BetDiffCallback
import androidx.appcompat.content.res.AppCompatResources
import app.ui2.ViewHelpers
import app.rows.LinearRowBinding
import app.ui3.HeaderBinding
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.data.models.lantetix.LanteTixMarket
import kotlin.math.min
import android.view.LayoutInflater

class LanteTixMarketsAdapter(val showAll: Boolean) :
    ListAdapter<LanteTixMarket, LanteTixStreakHolder>(BetDiffCallback(10)) {
    /**
     * With showAll false the count is capped at one: for example, 4 submitted markets show 1 row,
     * and an empty list shows 0.
     */
    override fun getItemCount() = if (showAll) super.getItemCount() else min(super.getItemCount(), 1)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LanteTixStreakHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the holder's
        // view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558452, parent, false)
        // Records which required child was not found so the exception below can name it; it starts
        // as the header's ID and switches to the text view's ID once the header is found.
        var missingId = 2131362180
        val oddsView = ViewBindings.findChildViewById<View>(view, 2131362180)
        if (oddsView != null) {
            val oddsLayout = HeaderBinding.bind(oddsView)
            val textOdds = ViewBindings.findChildViewById(view, 2131363472) as TextView?
            if (textOdds != null) {
                // The cast requires the inflated root to be a LinearLayout; any other root throws
                // ClassCastException here.
                val layout = view as LinearLayout
                val binding = LinearRowBinding(layout, oddsLayout, textOdds)
                return LanteTixStreakHolder(binding)
            }
            missingId = 2131363472
        }
        // Reached only when a required child is absent, so no holder is ever built with a partial
        // binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: LanteTixStreakHolder, position: Int) {
        val market = getItem(position)

        with(viewHolder.binding) {
            // The market text is parsed as HTML with flag 0, and null text clears the view.
            textOdds.text = market.text?.let { Html.fromHtml(it, 0) }
            oddsLayout.probabilityText.text = "${market.probability}%"
            oddsLayout.priceText.text = market.outcome?.priceDec
            oddsLayout.oddsButton.setOnClickListener(ClickActionListener(2, viewHolder, market))

            // A null probability becomes 0; with the bands below, 49 takes the first branch, 50 to
            // 74 the second, and 75 or more the last.
            val probability = market.probability?.toInt() ?: 0

            val oddsProbability = oddsLayout.probabilityText
            val oddsPie = oddsLayout.oddsPie

            // Pie image and probability text colour follow the probability band
            when {
                probability < 50 -> {
                    // A failed drawable lookup is swallowed, so the pie keeps whatever image it
                    // had and the text colour below is still applied.
                    try {
                        oddsPie.setImageDrawable(AppCompatResources.getDrawable(oddsPie.context, 2131231009))
                    } catch (e: Exception) {
                    }
                    ViewHelpers.setTextColorChecked(oddsProbability, "oddsProbability", oddsProbability, "<this>", 2131100657)
                }
                probability < 75 -> {
                    try {
                        oddsPie.setImageDrawable(AppCompatResources.getDrawable(oddsPie.context, 2131231008))
                    } catch (e: Exception) {
                    }
                    ViewHelpers.setTextColorChecked(oddsProbability, "oddsProbability", oddsProbability, "<this>", 2131100656)
                }
                else -> {
                    try {
                        oddsPie.setImageDrawable(AppCompatResources.getDrawable(oddsPie.context, 2131231007))
                    } catch (e: Exception) {
                    }
                    ViewHelpers.setTextColorChecked(oddsProbability, "oddsProbability", oddsProbability, "<this>", 2131100655)
                }
            }
        }
    }
}
