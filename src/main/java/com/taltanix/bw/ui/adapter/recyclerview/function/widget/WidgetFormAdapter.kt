/*
 * Renders a single card that compares the recent form of two teams, shown only when exactly two
 * Form entries are set. setItems stores the list and triggers a rebind. onCreateViewHolder
 * inflates the layout and requires both team pickers and two text views. onBindViewHolder passes
 * the whole list, not one item, to the holder. The holder asks TeamOrderHelper, using the sport
 * from SportInterface, which entry is home and which is away, then fills each team's name and up
 * to five result slots. It also makes the label post a BusOnSeeAllForms event to the default
 * EventBus.
 */
package com.taltanix.bw.ui.adapter.recyclerview.function.widget

import org.greenrobot.eventbus.EventBus
import android.view.LayoutInflater
import app.sport.view.SportViewHolder as BaseAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DualPickerCardBinding
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.root.data.models.bus.BusOnSeeAllForms
import com.mivenix.favourites.data.models.base.child.Form
import app.ui.IncidentViews
import app.ui.binding.WidgetFormTeamBinding as AccaItemBinding
import app.core.TeamOrderHelper
import androidx.viewbinding.ViewBindings

class WidgetFormAdapter(
    private val sportInterface: SportInterface,
) : BaseAdapter() {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): WidgetFormAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(2131558561, viewGroup, false)
        // missingId follows the lookup currently being checked, so the exception names the first
        // absent view. If the first picker exists but the second does not, the else branch sets
        // missingId to the second picker's id. If the label is missing, it holds the label's id.
        var missingId = 2131362194
        val firstPickerView: View? = ViewBindings.findChildViewById(view, 2131362194)
        if (firstPickerView != null) {
            val firstPicker = AccaItemBinding.bind(firstPickerView)
            val secondPickerView: View? = ViewBindings.findChildViewById(view, 2131362196)
            if (secondPickerView != null) {
                val secondPicker = AccaItemBinding.bind(secondPickerView)
                missingId = 2131363279
                val label = ViewBindings.findChildViewById(view, 2131363279) as TextView?
                if (label != null) {
                    missingId = 2131363621
                    // This view is only checked for presence; no reference to it is kept in the
                    // binding.
                    if (ViewBindings.findChildViewById(view, 2131363621) as TextView? != null) {
                        return ViewHolder(
                            DualPickerCardBinding(
                                view as CardView,
                                firstPicker,
                                secondPicker,
                                label
                            ),
                            sportInterface
                        )
                    }
                }
            } else {
                missingId = 2131362196
            }
        }
        // Reached whenever any of the four lookups returns null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        // The full list is passed whatever the position, since at most one row exists.
        viewHolder.setBinding(items)
    }

    override fun getItemCount(): Int {
        // The card shows only when the list holds exactly two forms; one, three or more entries
        // hide it entirely.
        return if (!items.isEmpty() && items.size == 2) 1 else 0
    }

    /**
     * A null argument is ignored and the current forms stay displayed. A non-null list is stored
     * by reference, not copied.
     */
    fun setItems(items: ArrayList<Form>?) {
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    private var items: ArrayList<Form> = arrayListOf()

    class ViewHolder(
        private val binding: DualPickerCardBinding,
        private val sportInterface: SportInterface,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Holds the ten result slots: result1 to result5 of firstPicker, then the same five of
        // secondPicker. Index i here matches index i in initialVisibility.
        private val resultViews: List<View> = listOf(
            binding.firstPicker.result1, binding.firstPicker.result2, binding.firstPicker.result3,
            binding.firstPicker.result4, binding.firstPicker.result5,
            binding.secondPicker.result1, binding.secondPicker.result2, binding.secondPicker.result3,
            binding.secondPicker.result4, binding.secondPicker.result5
        )
        // This is captured once, at construction, before any bind changes visibility. Each rebind
        // can therefore restore the layout's original state. Without it, a recycled holder would
        // keep slots visible from an earlier, longer form list.
        private val initialVisibility: List<Int> = resultViews.map { it.visibility }

        fun setBinding(items: ArrayList<Form>) {
            // If the list does not hold exactly two entries, nothing is updated, not even the
            // label's click listener.
            if (items.size == 2) {
                // secondPicker shows the entry at awayIndex and firstPicker the entry at
                // homeIndex. Both indices come from TeamOrderHelper for the current sport.
                val awayIndex = TeamOrderHelper.getAwayIndex(sportInterface.getSport())
                val homeIndex = TeamOrderHelper.getHomeIndex(sportInterface.getSport())
                binding.secondPicker.teamName.text = items[awayIndex].teamName
                binding.firstPicker.teamName.text = items[homeIndex].teamName
                // Entries are taken newest-last: result5 gets the last entry and result1 the fifth
                // from the end. With [W, D, L], result5=L, result4=D and result3=W, and result2
                // and result1 stay in their layout state.
                resultViews.forEachIndexed { i, view -> view.visibility = initialVisibility[i] }
                // formsText may be null or empty, and either case leaves all five away slots in
                // their restored layout state. Each later block requires size > k, so the index
                // size-1-k stays in range.
                if (items[awayIndex].formsText?.isNotEmpty() == true) {
                    val result5 = binding.secondPicker.result5
                    result5.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result5,
                        items[awayIndex].formsText!![items[awayIndex].formsText!!.size - 1]
                    )
                }
                // Take an away list with two entries: result5 gets index 1, this block gives
                // result4 index 0, and the three blocks below are skipped. Entries older than the
                // last five are never shown, so with seven entries result1 gets index 2 and
                // indices 0 and 1 are dropped.
                if (items[awayIndex].formsText?.isNotEmpty() == true && items[awayIndex].formsText!!.size > 1) {
                    val result4 = binding.secondPicker.result4
                    result4.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result4,
                        items[awayIndex].formsText!![items[awayIndex].formsText!!.size - 2]
                    )
                }
                if (items[awayIndex].formsText?.isNotEmpty() == true && items[awayIndex].formsText!!.size > 2) {
                    val result3 = binding.secondPicker.result3
                    result3.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result3,
                        items[awayIndex].formsText!![items[awayIndex].formsText!!.size - 3]
                    )
                }
                if (items[awayIndex].formsText?.isNotEmpty() == true && items[awayIndex].formsText!!.size > 3) {
                    val result2 = binding.secondPicker.result2
                    result2.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result2,
                        items[awayIndex].formsText!![items[awayIndex].formsText!!.size - 4]
                    )
                }
                if (items[awayIndex].formsText?.isNotEmpty() == true && items[awayIndex].formsText!!.size > 4) {
                    val result1 = binding.secondPicker.result1
                    result1.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result1,
                        items[awayIndex].formsText!![items[awayIndex].formsText!!.size - 5]
                    )
                }

                // The home team fills firstPicker with the same newest-last mapping used for the
                // away team above.
                if (items[homeIndex].formsText?.isNotEmpty() == true) {
                    val result5 = binding.firstPicker.result5
                    result5.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result5,
                        items[homeIndex].formsText!![items[homeIndex].formsText!!.size - 1]
                    )
                }
                if (items[homeIndex].formsText?.isNotEmpty() == true && items[homeIndex].formsText!!.size > 1) {
                    val result4 = binding.firstPicker.result4
                    result4.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result4,
                        items[homeIndex].formsText!![items[homeIndex].formsText!!.size - 2]
                    )
                }
                if (items[homeIndex].formsText?.isNotEmpty() == true && items[homeIndex].formsText!!.size > 2) {
                    val result3 = binding.firstPicker.result3
                    result3.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result3,
                        items[homeIndex].formsText!![items[homeIndex].formsText!!.size - 3]
                    )
                }
                if (items[homeIndex].formsText?.isNotEmpty() == true && items[homeIndex].formsText!!.size > 3) {
                    val result2 = binding.firstPicker.result2
                    result2.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result2,
                        items[homeIndex].formsText!![items[homeIndex].formsText!!.size - 4]
                    )
                }
                // result1 is shown only when the home list has at least five entries, and it takes
                // the fifth from the end.
                if (items[homeIndex].formsText?.isNotEmpty() == true && items[homeIndex].formsText!!.size > 4) {
                    val result1 = binding.firstPicker.result1
                    result1.visibility = View.VISIBLE
                    IncidentViews.setFormResult(
                        result1,
                        items[homeIndex].formsText!![items[homeIndex].formsText!!.size - 5]
                    )
                }

                // A tap on the label passes a BusOnSeeAllForms built from this holder's class to
                // EventBus.getDefault().e.
                binding.label.setOnClickListener {
                    // The listener is replaced on every bind with two entries. The event carries
                    // only the holder's runtime class, no form data.
                    EventBus.getDefault().post(BusOnSeeAllForms(this.javaClass))
                }
            }
        }



        companion object {
            /** The see-all tap of the form widget: posts BusOnSeeAllForms with the holder's class. */
            @JvmStatic
            fun handleSeeAllClick(holder: ViewHolder?, view: android.view.View) {
                // The holder must not be null: a null holder makes the !! throw
                // NullPointerException before anything is posted.
                EventBus.getDefault().post(BusOnSeeAllForms(holder!!.javaClass))
            }
        }
    }
}
