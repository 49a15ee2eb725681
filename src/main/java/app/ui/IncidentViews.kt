/*
 * Static helpers that fill views from match data: an icon chosen by incident type and sport, a
 * lineup name or jersey number, a score in a format picked by the active fragment, and a form
 * letter with its colored badge. Each helper writes only into the view it receives, and no helper
 * keeps state between calls.
 */
package app.ui

import android.widget.ImageView
import android.widget.TextView
import app.R
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.Sport
import androidx.appcompat.content.res.AppCompatResources
import app.ui2.ViewHelpers
import java.util.ArrayList

object IncidentViews {
    /**
     * Sets the appropriate icon for a match incident based on the incident type and sport.
     */
    @JvmStatic
    fun setIncidentIcon(
        incidentIcon: ImageView,
        sport: Sport,
        id: Int,
    ) {
        // If fromId yields null for an id, !! throws NullPointerException before any icon is set.
        val idToIncidentTypeEnum = IncidentType.fromId(id)!!
        // Types with a sport switch set an icon only for the sports listed and clear the image for
        // any other sport; types without a switch use one drawable for every sport.
        when (idToIncidentTypeEnum) {
            IncidentType.ASSIST -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_new_assist)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.CANCELED_GOAL -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_f_canceld_goal)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_canceld_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.CANCELED_PENALTY -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_f_canceld_penalty)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_canceld_penalty)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.CANCELED_RED_CARD -> incidentIcon.setImageResource(R.drawable.ic_red_card_canceled)
            IncidentType.CANCELED_SECOND_YELLOW_CARD -> incidentIcon.setImageResource(R.drawable.ic_yellow_to_red_card_cancelled)
            IncidentType.CANCELED_YELLOW_CARD -> incidentIcon.setImageResource(R.drawable.ic_yellow_card_cancelled)
            // All rugby conversion and dropkick goal types share one drawable.
            IncidentType.CONVERSION_GOAL,
            IncidentType.EXTRA_TIME_CONVERSION_GOAL,
            IncidentType.DEFENSIVE_TWO_POINT_CONVERSION_GOAL,
            IncidentType.PENALTY_TRY_CONVERSION_GOAL,
            IncidentType.DROPKICK_GOAL,
            IncidentType.EXTRA_TIME_DROPKICK_GOAL,
            IncidentType.GOLDEN_POINT_DROPKICK_GOAL
            -> incidentIcon.setImageResource(R.drawable.ic_rugby_conversion_goal)
            IncidentType.CORNER_KICK -> incidentIcon.setImageResource(R.drawable.ic_icon_corner_kick)
            // For RUGBY_UNION, regular and extra-time goals reuse the conversion-goal drawable.
            IncidentType.REGULAR_GOAL, IncidentType.EXTRA_TIME_GOAL -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_f_goal_ball)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_goal_car_update)
                    Sport.RUGBY_UNION -> incidentIcon.setImageResource(R.drawable.ic_rugby_conversion_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.EXTRA_TIME_MISSED_CONVERSION -> incidentIcon.setImageResource(R.drawable.ic_rugby_missed_conversion_extra_time)
            // Own goals in extra time use the same two drawables as the OWN_GOAL case.
            IncidentType.EXTRA_TIME_OWN_GOAL -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_own_goal_new)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_ownt_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.EXTRA_TIME_PENALTY_TRY_GOAL,
            IncidentType.TRY_GOAL
            -> incidentIcon.setImageResource(R.drawable.ic_rugby_penalty_posts)
            IncidentType.INCIDENT_CONFIRMED -> incidentIcon.setImageResource(R.drawable.ic_incident_confirmed)
            IncidentType.MISSED_CONVERSION -> incidentIcon.setImageResource(R.drawable.ic_rugby_missed_conversion)
            IncidentType.MISSED_PENALTY, IncidentType.SHOOTOUT_MISSED_PENALTY -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_f_missed_panel)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_missed_panel)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.OWN_GOAL -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_own_goal_new)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_ownt_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            // Only soccer has its own penalty drawable; ice hockey reuses its goal icon and rugby
            // its conversion-goal icon.
            IncidentType.PENALTY, IncidentType.SHOOTOUT_PENALTY -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_f_goal_penal_update)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_goal_car_update)
                    Sport.RUGBY_UNION -> incidentIcon.setImageResource(R.drawable.ic_rugby_conversion_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.PENALTY_AWARDED -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_ball_in_net)
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_penalty)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.PENALTY_TRY -> incidentIcon.setImageResource(R.drawable.ic_rugby_penalty_posts)
            // Power-play and short-handed goals have icons only for ICE_HOCKEY.
            IncidentType.POWER_PLAY_GOAL -> {
                when (sport) {
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_powerplay_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.RED_CARD -> incidentIcon.setImageResource(R.drawable.ic_red_card)
            IncidentType.SECOND_ASSIST -> {
                when (sport) {
                    Sport.SOCCER -> incidentIcon.setImageResource(R.drawable.ic_second_assist)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            IncidentType.SECOND_YELLOW_CARD -> incidentIcon.setImageResource(R.drawable.ic_yellow_card_plus_one_new)
            IncidentType.SHORT_HANDED_GOAL -> {
                when (sport) {
                    Sport.ICE_HOCKEY -> incidentIcon.setImageResource(R.drawable.ic_hockey_shorthand_goal)
                    else -> incidentIcon.setImageDrawable(null)
                }
            }
            // All three substitution types share one drawable.
            IncidentType.SUBSTITUTION,
            IncidentType.SUBSTITUTION_OUT,
            IncidentType.SUBSTITUTION_IN
            -> incidentIcon.setImageResource(R.drawable.ic_ln_substitution)
            IncidentType.SUSPENSION_MIN_02 -> incidentIcon.setImageResource(R.drawable.ic_yellow_card_timer_2_min)
            IncidentType.SUSPENSION_MIN_05 -> incidentIcon.setImageResource(R.drawable.ic_yellow_card_timer_5_min)
            IncidentType.SUSPENSION_MIN_10 -> incidentIcon.setImageResource(R.drawable.ic_yellow_card_timer_10_min)
            IncidentType.VAR -> incidentIcon.setImageResource(R.drawable.v2_ln_var)
            // VAR incidents use separate drawables for the plain, canceled, confirmed,
            // not-confirmed-penalty and pending results.
            IncidentType.VAR_CANCELED_GOAL,
            IncidentType.VAR_CANCELLED_PENALTY_GOAL
            -> incidentIcon.setImageResource(R.drawable.v2_ln_var_no)
            IncidentType.VAR_CONFIRMED_CARD,
            IncidentType.VAR_CONFIRMED_GOAL,
            IncidentType.VAR_CONFIRMED_PENALTY
            -> incidentIcon.setImageResource(R.drawable.v2_ln_var_ok)
            IncidentType.VAR_NOT_CONFIRMED_PENALTY -> incidentIcon.setImageResource(R.drawable.v2_ln_var_no_2)
            IncidentType.VAR_PENDING_CARD, IncidentType.VAR_PENDING_GOAL, IncidentType.VAR_PENDING_PENALTY -> incidentIcon.setImageResource(R.drawable.v2_ln_var_pend)
            // Any type not listed clears the image, so the view shows no earlier icon.
            IncidentType.YELLOW_CARD -> incidentIcon.setImageResource(R.drawable.ic_yellow_card)
            else -> incidentIcon.setImageDrawable(null)
        }
    }

    /**
     * Sets the text for a lineup player based on the specified type.
     * This method shows either the player's name or jersey number based on the type parameter.
     *
     * This method iterates through a list of players but only uses the last player's data.
     *
     * @param textView The TextView to set the text to
     * @param lineupPlayers The list of players to display
     * @param type The type of information to display ("name" for player name, which is otherwise the jersey number)
     */
    @JvmStatic
    fun setLineupPlayerText(
        textView: TextView,
        lineupPlayers: ArrayList<LineupPlayer>,
        type: String,
    ) {
        // Each pass overwrites textView.text, so an empty list leaves the text as it was.
        val it = lineupPlayers.iterator()

        while (it.hasNext()) {
            val next = it.next()
            // Only the exact, case-sensitive string name selects shortenPlayerName; any other
            // value shows jerseyNumber as text.
            textView.text = when (type) {
                "name" -> next.shortenPlayerName
                else -> next.jerseyNumber.toString()
            }
        }
    }

    /**
     * Sets the score text for a given text view based on match data and active fragment enum.
     */
    @JvmStatic
    fun setScoreText(
        textView: TextView,
        match: Match,
        i: Int,
        afe: ActiveFragmentEnum?,
    ) {
        // afe is mapped by ordinal through EnumOrdinalMaps; a null afe maps to -1 and, like every
        // code outside 1 to 6, leaves the text unchanged.
        when (if (afe == null) -1 else EnumOrdinalMaps.`$SwitchMap$com$taltanix$bw$data$enums$ActiveFragmentEnum`[afe.ordinal]) {
            5 -> {
                // The size check turns an index past the end into null text: with a score list of
                // size 2, i = 2 clears the text while i = 1 shows getScoreAt(match, 1) as an
                // integer.
                val str =
                    if (match.score != null && match.score!!.size > i) {
                        (ViewHelpers.getScoreAt(match, i) as Number).toInt().toString()
                    } else {
                        null
                    }
                textView.text = str
            }

            // Joins the first two scores, so 2 and 1 become 2 - 1, only when overallStatus is 1 or
            // 2, and shows a dash otherwise; String.format uses the default locale.
            6 ->
                if (match.overallStatus == 2 || match.overallStatus == 1) {
                    textView.text =
                        String.format(
                            "%d - %d",
                            *arrayOf(ViewHelpers.getScoreAt(match, 0), ViewHelpers.getScoreAt(match, 1)),
                        )
                } else {
                    textView.text = "-"
                }

            // Shows score[i] when overallStatus is 1 or 2 and an empty string otherwise; a null
            // score list gives null text.
            1, 2, 3, 4 ->
                if (match.overallStatus == 1 || match.overallStatus == 2) {
                    textView.text = match.score?.get(i)?.toString()
                } else {
                    textView.text = ""
                }

            else -> {}
        }
    }

    /**
     * Sets the text and background color of a TextView based on the form result.
     */
    @JvmStatic
    fun setFormResult(
        textView: TextView,
        string: String?,
    ) {
        // null shows an empty string; only L, D and W set a background, and any other value keeps
        // the background the view already had.
        textView.text = string ?: ""
        when (string) {
            "L" -> textView.background = AppCompatResources.getDrawable(textView.context, app.R.drawable.v2_form_l)
            "D" -> textView.background = AppCompatResources.getDrawable(textView.context, app.R.drawable.v2_form_d)
            "W" -> textView.background = AppCompatResources.getDrawable(textView.context, app.R.drawable.v2_form_w)
        }
    }
}
