/*
 * Binds one incident into a row with mirrored home and away columns, writing the same player,
 * assist, label and icon to both sides and letting incident.position decide which side is visible.
 * Hidden sides use INVISIBLE, so they keep their layout space. The colour for the time and player
 * name comes from whether the type is a goal, an own goal or neither. The companion helpers fill
 * the second line, with setEventLabel run after setAssistText so a flagged event label replaces
 * the assist text.
 */
package app.matches.adapter

import android.view.View
import android.widget.TextView
import app.match.view.IncidentViewHolder
import app.ui.IncidentViews
import app.ui2.ViewHelpers
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.util.CommonUtils as NameUtils
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.models.InfoIncident
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import app.binding.MatchRowBinding

class TeamIncidentHolder(val binding: MatchRowBinding, val sportInterface: SportInterface) : IncidentViewHolder(binding.root) {
    companion object {
        // set assists text
        fun setAssistText(view: TextView, incident: InfoIncident) {
            if (incident.typeOfIncident == 1 || incident.typeOfIncident == 2 || incident.typeOfIncident == 3) {
                view.text = NameUtils.shortenName(17, incident.playerNameOut)
            } else if (incident.assists?.isEmpty() == false) {
                view.text = NameUtils.shortenName(17, incident.assists!![0].assistPlayerName)
            } else {
                view.text = null
            }
        }


        /**
         * Flags are checked in the order own goal, penalty, missed penalty, VAR no goal, so the
         * first true one wins; with none set the view keeps its text.
         */
        fun setEventLabel(view: TextView, incident: InfoIncident) {
            val resourceId = when {
                incident.isOwnGoal -> R.string.teams_common_lineups_own_goal
                incident.isPenalty -> R.string.teams_common_lineups_penalty
                incident.isPenaltyMissed -> R.string.teams_common_lineups_missed_penalty
                incident.isVarNoGoal -> R.string.lineups_var_no_goal
                else -> return
            }
            view.setText(resourceId)
        }
    }

    fun bind(adapterIncidentItem: MatchInfoAdapter.AdapterItem, mainTeamId: Int, secondTeamId: Int) {
        val incident = adapterIncidentItem.incident!!

        val isGoal = incident.typeOfIncident == IncidentType.EXTRA_TIME_GOAL.value
                || incident.typeOfIncident == IncidentType.REGULAR_GOAL.value
                || incident.typeOfIncident == IncidentType.PENALTY.value
                || incident.typeOfIncident == IncidentType.SHOOTOUT_PENALTY.value

        val isOwnGoal = incident.typeOfIncident == IncidentType.OWN_GOAL.value
                || incident.typeOfIncident == IncidentType.EXTRA_TIME_OWN_GOAL.value

        // Goal types take the goal colour, own goals their own colour and every other type the
        // default; the same resource tints tvTime and both first lines.
        val timeColor = if (isGoal) {
            R.color.lineup_time_color
        } else if (isOwnGoal) {
            R.color.lineup_time_color_own
        } else {
            R.color.lineup_time_color2
        }

        binding.run {
            llMain.background = AppCompatResources.getDrawable(llMain.context, if (adapterIncidentItem.isLastInCard)
                R.drawable.bg_match_row_bottom
            else R.drawable.bg_match_row_in)
            // llMain is hidden when the incident has a non-empty period.
            llMain.visibility = if (incident.period?.isNotEmpty() == true) View.GONE else View.VISIBLE

            imageTeamHome.visibility = if (incident.position == mainTeamId) View.VISIBLE else View.INVISIBLE
            imageTeamAway.visibility = if (incident.position == secondTeamId) View.VISIBLE else View.INVISIBLE

            tvTeamHomeLine1.visibility = if (incident.position == mainTeamId) View.VISIBLE else View.INVISIBLE
            tvTeamAwayLine1.visibility = if (incident.position == secondTeamId) View.VISIBLE else View.INVISIBLE

            tvTeamHomeLine2.visibility = if (incident.position == mainTeamId) View.VISIBLE else View.INVISIBLE
            tvTeamAwayLine2.visibility = if (incident.position == secondTeamId) View.VISIBLE else View.INVISIBLE

            ViewHelpers.setTextColorChecked(tvTime, "tvTime", tvTime, "<this>", timeColor)

            // Minute 45 with 2 added shows "45’+2", minute 45 alone "45’", and minute 0 shows
            // nothing even when minutesPlus is set.
            tvTime.text = if (incident.minutes != 0 && incident.minutesPlus != null) incident.minutes.toString() + "’" + "+" + incident.minutesPlus
            else if (incident.minutes != 0) incident.minutes.toString() + "’"
            else null


            tvTeamHomeLine1.setOnClickListener {
            }
            tvTeamAwayLine1.setOnClickListener {
            }


            // Both sides get the name; the visibility set above decides which one is seen.
            tvTeamHomeLine1.text = NameUtils.shortenName(17, incident.playerName)
            tvTeamAwayLine1.text = NameUtils.shortenName(17, incident.playerName)

            tvTeamHomeLine1.setTextColor(ContextCompat.getColor(tvTeamHomeLine1.context, timeColor))
            tvTeamAwayLine1.setTextColor(ContextCompat.getColor(tvTeamAwayLine1.context, timeColor))

            setAssistText(tvTeamHomeLine2, incident)
            setAssistText(tvTeamAwayLine2, incident)

            // Overwrites the assist text only when one of the event flags is set.
            setEventLabel(tvTeamHomeLine2, incident)
            setEventLabel(tvTeamAwayLine2, incident)

            // Both icons get the same type; only the owning side is visible.
            IncidentViews.setIncidentIcon(imageTeamHome, sportInterface.getSport(), incident.typeOfIncident)
            IncidentViews.setIncidentIcon(imageTeamAway, sportInterface.getSport(), incident.typeOfIncident)
            IncidentViewHolder.setPeriodText(this.tvPeriod, incident, adapterIncidentItem.isLastInCard, mainTeamId, secondTeamId, sportInterface)
        }
    }
}
