/*
 * Turns a match's incident list into adapter rows for the match info list. buildIncidentItems
 * walks periods, then minute groups, then entries. It keeps the entries that pass the team filter,
 * copies them into InfoIncident rows and inserts period-score rows built by createPeriodIncident.
 * Ice hockey puts that row before a period's first kept entry; other sports put it after the
 * period. The collected rows are then wrapped into one card of adapter items.
 */
package app.matchstats

import app.ui2.ViewHelpers.getFromEnd
import com.taltanix.bw.R
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.enums.TeamHabEnum
import com.taltanix.bw.data.models.InfoIncident
import kotlin.Int as MainScore
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.app.App

object MatchIncidentBuilder {

    /**
     * Builds a marker row that carries only a period name and a score. Every other field stays at
     * its InfoIncident default.
     */
    fun createPeriodIncident(periodName: String?, score: ArrayList<MainScore>?): InfoIncident {
        val periodIncident = InfoIncident()
        periodIncident.period = periodName
        periodIncident.mainScore = score
        return periodIncident
    }

    /**
     * Returns an empty list when the match or its incident list is null, or when no entry passes
     * the filter. BOTH keeps every entry plus the period rows, and adds a title row and a trailing
     * empty row. HOME or AWAY keeps only that side's substitution entries and gets no title; other
     * sports then get no period rows either.
     */
    fun buildIncidentItems(sport: Sport, match: Match?, showForTeam: TeamHabEnum): ArrayList<MatchInfoAdapter.AdapterItem> {
        val items = arrayListOf<MatchInfoAdapter.AdapterItem>()

        val incidents: ArrayList<InfoIncident> = ArrayList()

        // Holds the period that last got a hockey header, so consecutive entries of one period
        // produce a single header; it carries over between outer loop iterations.
        var lastPeriod: String? = null

        match?.incident?.let { incidentList ->
            for (i in incidentList.indices) {
                for (incidentMinuteGroup in incidentList[i].incidentGroupByMinutes) {
                    for (incidentMinutes in incidentMinuteGroup.incidentMinutes) {
                        val type = IncidentType.fromId(incidentMinutes.type)
                        // Example: in HOME mode an entry with position 0 and type SUBSTITUTION_IN
                        // is kept, while a position-0 entry of another type or a substitution at
                        // position 1 is dropped; in BOTH mode every entry passes.
                        if (showForTeam == TeamHabEnum.BOTH
                                || (showForTeam == TeamHabEnum.HOME
                                    && incidentMinutes.position == 0
                                    && (type == IncidentType.SUBSTITUTION
                                        || type == IncidentType.SUBSTITUTION_IN
                                        || type == IncidentType.SUBSTITUTION_OUT))
                                || (showForTeam == TeamHabEnum.AWAY
                                    && incidentMinutes.position == 1
                                    && (type == IncidentType.SUBSTITUTION
                                        || type == IncidentType.SUBSTITUTION_IN
                                        || type == IncidentType.SUBSTITUTION_OUT))) {
                            val incident = InfoIncident()

                            when (sport) {
                                Sport.ICE_HOCKEY -> {
                                    // The header is added only when a kept entry opens a new
                                    // period, so a hockey period whose entries are all filtered
                                    // out gets no header. Its score is taken from the last entry
                                    // of the period's last minute group, which is the score at the
                                    // end of the period.
                                    if (lastPeriod != incidentList[i].periodsKey) {
                                        lastPeriod = incidentList[i].periodsKey
                                        val periodIncident = createPeriodIncident(incidentList[i].periodsKey, incidentList[i].incidentGroupByMinutes[incidentList[i].incidentGroupByMinutes.size - 1].incidentMinutes[incidentList[i].incidentGroupByMinutes[incidentList[i].incidentGroupByMinutes.size - 1].incidentMinutes.size - 1].mainScore)
                                        incidents.add(periodIncident)
                                    }
                                }

                                else -> incident.period = ""
                            }

                            // Fields are copied one by one; period is not assigned for hockey
                            // entries, so there only the header rows carry a period name.
                            incident.mainScore = incidentMinutes.mainScore
                            incident.minutes = incidentMinutes.minutes
                            incident.minutesPlus = incidentMinutes.minutesPlus
                            incident.id = incidentMinutes.id
                            incident.position = incidentMinutes.position
                            incident.playerId = incidentMinutes.playerId
                            incident.playerNumber = incidentMinutes.playerNumber
                            incident.playerName = incidentMinutes.playerName
                            incident.playerShortName = incidentMinutes.playerShortName
                            incident.playerNameOut = incidentMinutes.playerNameOut
                            incident.typeOfIncident = incidentMinutes.type
                            incident.assists = incidentMinutes.assists

                            // Rows keep input order, and each hockey header sits just ahead of the
                            // entry that triggered it.
                            incidents.add(incident)
                        }
                    }
                }

                /* add the period score row after each period for sports other than IceHockey */
                when (sport) {
                    Sport.ICE_HOCKEY -> Unit /* for IceHockey making incidents in for() cycle upper */
                    else -> {
                        // Other sports get the period row after that period's incidents, and only
                        // in BOTH mode. It reads the same last-entry score, or no score when the
                        // period has no entries.
                        if (showForTeam == TeamHabEnum.BOTH) {
                            incidents.add(
                                    createPeriodIncident(
                                            incidentList[i].periodsKey,
                                            incidentList[i].incidentGroupByMinutes.lastOrNull()?.incidentMinutes?.lastOrNull()?.mainScore
                                    )
                            )
                        }
                    }
                }
            }

            // Every row, period rows included, gets the number of periods in the match, not the
            // number of rows.
            for (incident in incidents) {
                incident.periodSize = incidentList.size
            }
        }


        if (incidents.isNotEmpty()) {
            val cardAdapterItems = arrayListOf<MatchInfoAdapter.AdapterItem>()
            // The title row appears only in the combined view.
            if (showForTeam == TeamHabEnum.BOTH) {
                cardAdapterItems.add(MatchInfoAdapter.AdapterItem(App.instance.getString(R.string.match_incidents)))
            }
            for (i in incidents.indices) {
                // The flag is true for single-team views.
                cardAdapterItems.add(MatchInfoAdapter.AdapterItem(incidents[i], sport, showForTeam != TeamHabEnum.BOTH))
            }
            if (cardAdapterItems.isNotEmpty()) {
                // The flag is set before the trailing empty row is appended, so that empty row is
                // never the one marked.
                getFromEnd(1, cardAdapterItems).isLastInCard = true
            }
            if (showForTeam == TeamHabEnum.BOTH) {
                // An empty item closes the combined card; single-team lists end on the last
                // incident row.
                cardAdapterItems.add(MatchInfoAdapter.AdapterItem())
            }
            items.addAll(cardAdapterItems)
        }

        return items
    }
}
