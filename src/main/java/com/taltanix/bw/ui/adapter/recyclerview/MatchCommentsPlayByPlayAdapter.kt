/*
 * Shows a match's commentary as a vertical list of play-by-play rows, one row per Comment.
 * setItems swaps in a new list and redraws every row. onCreateViewHolder inflates a row layout,
 * checks that its five child views exist and wraps them in a binding. onBindViewHolder then hands
 * that holder one comment and whether it is the final row. The holder fills in the time, incident
 * icon, colored incident label, comment text and divider.
 */
package com.taltanix.bw.ui.adapter.recyclerview

import app.sport.view.SportViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.models.Comment
import com.taltanix.bw.root.data.interfaces.SportInterface
import app.ui.binding2.CommentPlayByPlayBinding
import app.ui.IncidentViews
import androidx.viewbinding.ViewBindings

/**
 * The SportInterface given here is passed to every holder, which asks it for the sport when it
 * picks an incident icon.
 */
class MatchCommentsPlayByPlayAdapter(private val sportInterface: SportInterface) :
    SportViewHolder() {

    /**
     * Writes one Comment into one row, and each bind sets every view again, so a recycled row
     * never keeps the previous comment's values.
     */
    class ViewHolder(
        private val binding: CommentPlayByPlayBinding,
        private val sportInterface: SportInterface
    ) : RecyclerView.ViewHolder(binding.root) {

        // Color resource ids
        private val defaultTextColor = 2131100691
        private val greenTextColor = 2131100655
        private val redTextColor = 2131099784
        private val yellowTextColor = 2131099785

        /**
         * Formats match time: 0 and 0 give an empty string, 45 and 0 give "45’", and 45 and 2 give
         * "45+2’"; 0 minutes with 3 injury minutes falls to the else branch and gives "0+3’".
         */
        fun setCommentaryTime(textView: TextView, minutes: Int, injuryTimeInMinutes: Int) {
            when {
                minutes == 0 && injuryTimeInMinutes == 0 -> textView.text = ""
                minutes != 0 && injuryTimeInMinutes == 0 -> textView.text = "$minutes’"
                else -> textView.text = "$minutes+$injuryTimeInMinutes’"
            }
        }

        /**
         * Picks the color resource id shared by the time and incident label: scoring goals and
         * scored penalties are green, a yellow card is yellow, a red or second yellow card is red,
         * and every other type uses the default.
         */
        private fun getIncidentTextColor(incidentTypeID: Int?): Int =
            when (IncidentType.fromId(incidentTypeID)) {
                IncidentType.REGULAR_GOAL,
                IncidentType.OWN_GOAL,
                IncidentType.EXTRA_TIME_GOAL,
                IncidentType.EXTRA_TIME_OWN_GOAL,
                IncidentType.PENALTY,
                IncidentType.SHOOTOUT_PENALTY -> greenTextColor

                IncidentType.YELLOW_CARD -> yellowTextColor
                IncidentType.RED_CARD,
                IncidentType.SECOND_YELLOW_CARD -> redTextColor

                else -> defaultTextColor
            }

        // String resource ids for each incident type
        private fun getIncidentRes(context: Context, incidentTypeID: Int?): Int? =
            when (IncidentType.fromId(incidentTypeID)) {
                // Any incident type not listed in this mapping yields null, which leaves the
                // incident label empty rather than failing.
                IncidentType.REGULAR_GOAL -> 2131952186
                IncidentType.OWN_GOAL -> 2131952193
                IncidentType.EXTRA_TIME_GOAL -> 2131952180
                IncidentType.EXTRA_TIME_OWN_GOAL -> 2131952182
                IncidentType.PENALTY -> 2131952194
                IncidentType.SHOOTOUT_PENALTY -> 2131952203
                IncidentType.MISSED_PENALTY -> 2131952192
                IncidentType.SHOOTOUT_MISSED_PENALTY -> 2131952202
                IncidentType.YELLOW_CARD -> 2131952226
                IncidentType.RED_CARD -> 2131952199
                IncidentType.SECOND_YELLOW_CARD -> 2131952201
                IncidentType.SUBSTITUTION -> 2131952206
                IncidentType.SUBSTITUTION_IN -> 2131952207
                IncidentType.SUBSTITUTION_OUT -> 2131952208
                IncidentType.CANCELED_GOAL -> 2131952166
                IncidentType.ASSIST -> 2131952163
                IncidentType.SECOND_ASSIST -> 2131952200
                IncidentType.CANCELED_PENALTY -> 2131952167
                IncidentType.CANCELED_RED_CARD -> 2131952168
                IncidentType.CANCELED_SECOND_YELLOW_CARD -> 2131952169
                IncidentType.CANCELED_YELLOW_CARD -> 2131952170
                IncidentType.PENALTY_AWARDED -> 2131952195
                IncidentType.CORNER_KICK -> 2131952173
                IncidentType.INCIDENT_CONFIRMED -> 2131952190
                IncidentType.VAR -> 2131952214
                IncidentType.VAR_CANCELED_GOAL -> 2131952215
                IncidentType.VAR_CANCELLED_PENALTY_GOAL -> 2131952216
                IncidentType.SUSPENSION_MIN_02 -> 2131952209
                IncidentType.SUSPENSION_MIN_05 -> 2131952210
                IncidentType.SUSPENSION_MIN_10 -> 2131952211
                IncidentType.SHORT_HANDED_GOAL -> 2131952204
                IncidentType.POWER_PLAY_GOAL -> 2131952198
                IncidentType.TRY_GOAL -> 2131952212
                IncidentType.CONVERSION_GOAL -> 2131952172
                IncidentType.DROPKICK_GOAL -> 2131952175
                IncidentType.GOLDEN_POINT_DROPKICK_GOAL -> 2131952187
                IncidentType.GOLDEN_POINT_PENALTY_GOAL_VALUE -> 2131952188
                IncidentType.GOLDEN_POINT_TRY_GOAL -> 2131952189
                IncidentType.PENALTY_TRY -> 2131952196
                IncidentType.PENALTY_TRY_CONVERSION_GOAL -> 2131952197
                IncidentType.SINGLE_POINT_GOAL -> 2131952205
                IncidentType.EXTRA_TIME_TRY_GOAL -> 2131952185
                IncidentType.EXTRA_TIME_PENALTY_GOAL_VALUE -> 2131952183
                IncidentType.EXTRA_TIME_PENALTY_TRY_GOAL -> 2131952184
                IncidentType.EXTRA_TIME_DROPKICK_GOAL -> 2131952179
                IncidentType.EXTRA_TIME_CONVERSION_GOAL -> 2131952178
                IncidentType.DEFENSIVE_TWO_POINT_CONVERSION_GOAL -> 2131952174
                IncidentType.TWO_POINT_FIELD_GOAL -> 2131952213
                IncidentType.BEHIND -> 2131952164
                IncidentType.EXTRA_TIME_BEHIND -> 2131952176
                IncidentType.MISSED_CONVERSION -> 2131952191
                IncidentType.EXTRA_TIME_MISSED_CONVERSION -> 2131952181
                IncidentType.BEHIND_RUSHED -> 2131952165
                IncidentType.EXTRA_TIME_BEHIND_RUSHED -> 2131952177
                IncidentType.VAR_PENDING -> 2131952222
                IncidentType.VAR_CONFIRMED_CARD -> 2131952218
                IncidentType.VAR_CONFIRMED_GOAL -> 2131952219
                IncidentType.VAR_CONFIRMED_PENALTY -> 2131952220
                IncidentType.VAR_NOT_CONFIRMED_PENALTY -> 2131952221
                IncidentType.VAR_PENDING_CARD -> 2131952223
                IncidentType.VAR_PENDING_GOAL -> 2131952224
                IncidentType.VAR_PENDING_PENALTY -> 2131952225
                IncidentType.VAR_CHANGED_YELLOW_CARD_TO_RED -> 2131952217
                IncidentType.CONCEDES_PENALTY -> 2131952171
                else -> null
            }

        /**
         * Turns the mapped resource id into text through the row's Context; it returns null when
         * the type has no mapping.
         */
        private fun getIncidentText(context: Context, incidentTypeID: Int?): String? =
            getIncidentRes(context, incidentTypeID)?.let { context.getString(it) }

        /**
         * Fills one row; last is true only for the final item and controls the divider.
         */
        fun setBinding(item: Comment, last: Boolean) {
            setCommentaryTime(binding.commentTime, item.minutes, item.injuryTimeInMinutes)

            // The icon is chosen from both the sport and the incident id, so the same id can show
            // a different icon for another sport.
            IncidentViews.setIncidentIcon(
                incidentIcon = binding.incidentIcon,
                sport = sportInterface.getSport(),
                id = item.incidentType
            )

            // One color lookup feeds both the time and the incident label so the two always match.
            val textColor = getIncidentTextColor(item.incidentType)
            // ContextCompat.getColor turns the resource id into an actual color value before it
            // reaches the TextView.
            binding.commentTime.setTextColor(ContextCompat.getColor(binding.commentTime.context, textColor))
            binding.incidentText.setTextColor(ContextCompat.getColor(binding.incidentText.context, textColor))

            // Hides the divider under the final row so the list does not end with a separator
            // line.
            binding.divider.isVisible = !last
            binding.incidentText.text = getIncidentText(binding.root.context, item.incidentType)
            binding.commentText.text = item.text
            // An incident type of 0 means a plain comment with no incident, so the icon is removed
            // from the layout (GONE) rather than only hidden.
            binding.incidentIcon.visibility =
                if (item.incidentType != 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list show up
     * only after a redraw is triggered.
     */
    private var items: ArrayList<Comment> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        val view = holder as ViewHolder
        // With three items lastIndex is 2, so only position 2 gets last = true.
        view.setBinding(items[position], position == items.lastIndex)
    }

    /**
     * Replaces the whole list and redraws every row; no item-level change events are sent.
     */
    fun setItems(items: ArrayList<Comment>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Passing the parent gives the row correct layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558458, parent, false)
        // Id of the child view that is checked, reported if it is missing
        var missingId = 2131362159
        // Children are looked up one at a time, and missingId is set before each lookup, so the
        // exception names the first view that was not found.
        val commentText = ViewBindings.findChildViewById(view, 2131362159) as TextView?
        if (commentText != null) {
            missingId = 2131362160
            val commentTime = ViewBindings.findChildViewById(view, 2131362160) as TextView?
            if (commentTime != null) {
                missingId = 2131362306
                val divider = ViewBindings.findChildViewById(view, 2131362306) as View?
                if (divider != null) {
                    missingId = 2131362566
                    val incidentIcon = ViewBindings.findChildViewById(view, 2131362566) as ImageView?
                    if (incidentIcon != null) {
                        missingId = 2131362567
                        val incidentText = ViewBindings.findChildViewById(view, 2131362567) as TextView?
                        if (incidentText != null) {
                            // The binding assumes the inflated root is a LinearLayout; any other
                            // root type fails this cast.
                            val binding = CommentPlayByPlayBinding(
                                view as LinearLayout,
                                commentText,
                                commentTime,
                                divider,
                                incidentIcon,
                                incidentText
                            )
                            return ViewHolder(sportInterface = sportInterface, binding = binding)
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
