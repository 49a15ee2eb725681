/*
 * Binds one hockey incident into a two-sided row, placing the player, assists, icon and running
 * score on the home or away half by comparing incident.position with the two team ids passed to
 * bind. The companion builds the assist and score strings, which bind reads for the scoring side
 * and the opposite side respectively. Substitutions take a separate path that only fills the
 * second lines through IncidentViewHolder, while every other type sets icons, scores and names.
 * The period label is set last in both paths.
 */
package app.matches.adapter

import text.StringUtils
import android.content.Context
import android.view.View
import app.match.view.IncidentViewHolder
import app.ui.IncidentViews
import app.ui.binding2.HockeyIncidentBinding
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.models.InfoIncident
import com.taltanix.bw.root.data.interfaces.SportInterface
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import androidx.appcompat.content.res.AppCompatResources

class HockeyIncidentHolder(val binding: HockeyIncidentBinding, val sportInterface: SportInterface) : IncidentViewHolder(binding.root) {
    companion object {

        /**
         * Returns null for a missing or empty list; otherwise the first assist uses goal_assist,
         * the second goes on a new line with goal_2assist, and any from the third on are dropped,
         * so three assists give two lines.
         */
        fun assistsText(incident: InfoIncident, context: Context): String? {
            if (incident.assists == null || incident.assists?.isEmpty() == true) {
                return null
            }

            val stringBuilder = StringBuilder()
            incident.assists?.forEachIndexed { index, _ ->
                when(index) {
                    0 -> {
                        stringBuilder.append(context.getString(R.string.goal_assist, incident.assists?.get(index)?.assistPlayerName))
                    }
                    1 -> {
                        stringBuilder.append("\n")
                        stringBuilder.append(context.getString(R.string.goal_2assist, incident.assists?.get(index)?.assistPlayerName))
                    }
                }
            }
            return stringBuilder.toString()
        }

        /**
         * Suspensions get no score; other types get "first:second" from StringUtils.scoreAt at
         * indices 0 and 1, but only when mainScore holds exactly two entries, otherwise null.
         */
        fun scoreText(incidentInterface: InfoIncident): String? {
            val type = IncidentType.fromId(incidentInterface.typeOfIncident)
            return when (type) {
                IncidentType.SUSPENSION_MIN_02, IncidentType.SUSPENSION_MIN_05, IncidentType.SUSPENSION_MIN_10 -> {
                    null
                }
                else -> {
                    if (incidentInterface.mainScore?.size == 2) {
                        val firstTeamScore = StringUtils.scoreAt(incidentInterface, 0)
                        val secondTeamScore = StringUtils.scoreAt(incidentInterface, 1)
                        "${firstTeamScore}:${secondTeamScore}"
                    } else {
                        null
                    }
                }
            }
        }
    }

    fun bind(adapterIncidentItem: MatchInfoAdapter.AdapterItem, mainTeamId: Int, secondTeamId: Int) {
        // Throws if the item carries no incident, so only incident items may be passed.
        val incident = adapterIncidentItem.incident!!

        val incidentType = IncidentType.fromId(incident.typeOfIncident)

        binding.run {

            // The last row of a card gets the bottom background, every other row the inner one.
            llMain.background = AppCompatResources.getDrawable(llMain.context, if (adapterIncidentItem.isLastInCard)
                R.drawable.bg_match_row_bottom
            else R.drawable.bg_match_row_in)
            // llMain is hidden when the incident has a non-empty period; the period label is
            // handled separately at the end.
            llMain.visibility = if (incident.period?.isNotEmpty() == true) View.GONE else View.VISIBLE

            homeLine1.visibility = if (incident.position == mainTeamId) View.VISIBLE else View.GONE
            awayLine1.visibility = if (incident.position == secondTeamId) View.VISIBLE else View.GONE

            val isPenaltyShoot = incidentType == IncidentType.SHOOTOUT_MISSED_PENALTY
                                        || incidentType == IncidentType.SHOOTOUT_PENALTY

            tvTime.text = if (isPenaltyShoot) {
                null
            } else {
                // The value is split into whole sixties and a zero-padded remainder, so 125 shows
                // as "2:05"; shootout rows show no time.
                String.format("%1d:%02d", incident.minutes / 60, incident.minutes % 60)
            }


            // Substitutions only fill the second lines here; icons, scores and first-line names
            // are not set in this branch.
            if ((incidentType == IncidentType.SUBSTITUTION) || (incidentType == IncidentType.SUBSTITUTION_IN) || (incidentType == IncidentType.SUBSTITUTION_OUT)) {
                IncidentViewHolder.setAssistText(homeLine2, incident, false)
                IncidentViewHolder.setAssistText(awayLine2, incident, false)
            } else {

                val isSuspension = incidentType == IncidentType.SUSPENSION_MIN_02
                                        || incidentType == IncidentType.SUSPENSION_MIN_05
                                        || incidentType == IncidentType.SUSPENSION_MIN_10

                // Both icon pairs get the type on the owning side and 0 on the other; the
                // visibility lines below pick puck icons for non-suspensions and card icons for
                // suspensions.
                IncidentViews.setIncidentIcon(homePuckIcon, sportInterface.getSport(), if (incident.position == mainTeamId) incident.typeOfIncident else 0)
                IncidentViews.setIncidentIcon(awayPuckIcon, sportInterface.getSport(), if (incident.position == secondTeamId) incident.typeOfIncident else 0)
                IncidentViews.setIncidentIcon(homeCardIcon, sportInterface.getSport(), if (incident.position == mainTeamId) incident.typeOfIncident else 0)
                IncidentViews.setIncidentIcon(awayCardIcon, sportInterface.getSport(), if (incident.position == secondTeamId) incident.typeOfIncident else 0)

                homePuckIcon.visibility = if (incident.position == mainTeamId && !isSuspension) View.VISIBLE else View.GONE
                awayPuckIcon.visibility = if (incident.position == secondTeamId && !isSuspension) View.VISIBLE else View.GONE
                homeCardIcon.visibility = if (incident.position == mainTeamId && isSuspension) View.VISIBLE else View.GONE
                awayCardIcon.visibility = if (incident.position == secondTeamId && isSuspension) View.VISIBLE else View.GONE


                // The score shows on the side opposite the incident's team, so an away incident
                // puts the score in homeScore; an incident matching neither id shows it on both
                // sides.
                homeScore.visibility = if (incident.position != mainTeamId) View.VISIBLE else View.GONE
                awayScore.visibility = if (incident.position != secondTeamId) View.VISIBLE else View.GONE

                homeScore.text = if (incident.position != mainTeamId) scoreText(incident) else null
                awayScore.text = if (incident.position != secondTeamId) scoreText(incident) else null

                homeLine1.text = if (incident.position == mainTeamId) incident.playerName else null
                awayLine1.text = if (incident.position == secondTeamId) incident.playerName else null

                homeLine2.text = if (incident.position == mainTeamId) assistsText(incident, homeLine2.context) else null
                awayLine2.text = if (incident.position == secondTeamId) assistsText(incident, awayLine2.context) else null

                // A null text reads back as empty from a TextView, so a side with no assists
                // collapses its second line.
                homeLine2.visibility = if (homeLine2.text.isEmpty()) View.GONE else View.VISIBLE
                awayLine2.visibility = if (awayLine2.text.isEmpty()) View.GONE else View.VISIBLE
            }


            // Runs for both branches, after the row content is set.
            IncidentViewHolder.setPeriodText(this.tvPeriod, incident, adapterIncidentItem.isLastInCard, mainTeamId, secondTeamId, sportInterface)
        }


    }
}
