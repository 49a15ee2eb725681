/*
 * Lists the answer options of one quiz question as radio-button rows. The options passed to the
 * constructor are submitted at once. Each bind sets the text, the checked state and the bold font
 * from the option's selection. Clicks go through a MatchClickListener that carries the row
 * position back to this adapter.
 */
package app.matches.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.BetDiffCallback
import app.dispatch.DispatchAdapter
import app.match.list.MatchClickListener
import app.stats.ChildStatsTabsBinding
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.data.models.quiz.Option
import com.taltanix.bw.root.wrapper.FontWrapper
import android.view.LayoutInflater

class OptionsAdapter(val options: List<Option>?, val quizOptionInterface: DispatchAdapter) :
    ListAdapter<Option, RecyclerView.ViewHolder>(
        BetDiffCallback(4)
    ) {

    init {
        // A null list submits nothing, so the adapter stays empty until submitList is called.
        options?.let(::submitList)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = viewHolder as OptionViewHolder

        val item = getItem(position)
        itemHolder.binding.optionTitle.text = item.option
        // The checked state and the bold font both follow isSelected, so a recycled row never
        // keeps the previous option's selection look.
        itemHolder.binding.optionTitle.isChecked = item.isSelected
        FontWrapper.setFontCustomBold(itemHolder.binding.optionTitle, item.isSelected)
        // Each bind replaces the previous listener with a new one that holds this bind's position.
        itemHolder.binding.optionTitle.setOnClickListener(
            MatchClickListener(
                position,
                4,
                this
            )
        )

        // The last option has no divider below it
        val divider = itemHolder.binding.divider
        // itemCount is the size of the submitted list. With three options, positions 0 and 1 show
        // a divider and position 2 hides it.
        if (position != itemCount - 1) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false. The binding is then built by hand from the child
        // lookups below.
        val view = LayoutInflater.from(parent.context).inflate(2131558498, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = 2131361979
        if ((ViewBindings.findChildViewById(view, 2131361979) as LinearLayout?) != null) {
            missingId = 2131362306
            val divider = ViewBindings.findChildViewById<View>(view, 2131362306)
            if (divider != null) {
                missingId = 2131362922
                val optionTitle = ViewBindings.findChildViewById(view, 2131362922) as RadioButton?
                if (optionTitle != null) {
                    // The root is cast to LinearLayout, so any other root type throws
                    // ClassCastException.
                    val binding = ChildStatsTabsBinding(view as LinearLayout, divider, optionTitle)
                    return OptionViewHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
