/*
 * Holds the LiveData for a match's lineup screen and builds the rows that screen shows. refresh
 * posts whether a lineup exists. When the match has more than one lineup entry, refresh also
 * starts LineupUpdateCoroutine on Dispatchers.Default inside viewModelScope. The companion helpers
 * take the view model as an explicit argument and use it only for its Application.
 * buildPlayerLineup creates one AdapterPlayer per row holding home and away ids.
 * markIncidentPlayers then adds incident types to those rows by matching those ids, so it has to
 * run on rows that have already been built.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remoteconfig.ImageBinder
import com.taltanix.bw.data.enums.IncidentType
import com.taltanix.bw.data.models.IncidentMinutes
import com.taltanix.bw.data.models.LineupPlayer
import com.taltanix.bw.data.models.adapter.AdapterPlayer
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.ui.adapter.recyclerview.MatchInfoAdapter
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.player.PlayerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LineupViewModel2(application: Application) : AndroidViewModel(application) {

    /**
     * Stored so the static helpers, which receive the view model, can pass an Application to
     * ImageBinder.playerTypeName.
     */
    @JvmField
    val application: Application = getApplication()
    val hasLineup = MutableLiveData<Boolean>()
    @JvmField val homeLineup = MutableLiveData<ArrayList<MatchInfoAdapter.AdapterItem>>()
    @JvmField val awayLineup = MutableLiveData<ArrayList<MatchInfoAdapter.AdapterItem>>()
    @JvmField val homeIncidents = MutableLiveData<ArrayList<AdapterPlayer>>()
    @JvmField val awayIncidents = MutableLiveData<ArrayList<AdapterPlayer>>()

    @JvmField val homePlayers = MutableLiveData<ArrayList<AdapterPlayer>>()
    @JvmField val awayPlayers = MutableLiveData<ArrayList<AdapterPlayer>>()

    @JvmField val incidentCount: MutableLiveData<ArrayList<AdapterPlayer>> = MutableLiveData()
    @JvmField val errorMessage: MutableLiveData<ArrayList<AdapterPlayer>> = MutableLiveData()

    fun refresh(sport: Sport, match: Match?) {
        if (match != null) {
            // The update is cast to a suspend block and launched in viewModelScope, so it is
            // cancelled when the view model is cleared. A null match, or one with fewer than two
            // lineup entries, launches nothing.
            if (match.lineupList.size > 1) viewModelScope.launch(Dispatchers.Default, block = LineupUpdateCoroutine(this, sport, match, null) as suspend CoroutineScope.() -> Unit)
        }

        // The post needs two teams as well as two lineup entries, so the launch above can run
        // while this posts false. Example: teams of size 2 and lineupList of size 2 post true. A
        // null match yields 0 for both sizes and posts false.
        hasLineup.postValue((match?.teams?.size ?: 0) > 1 && (match?.lineupList?.size ?: 0) > 1)
    }

    companion object {
        // Pairs home and away players row by row; the shorter side leaves its half empty.
        @JvmStatic
        fun buildPlayerLineup(viewModel: LineupViewModel2, sport: Sport, homeLineup: ArrayList<LineupPlayer>, awayLineup: ArrayList<LineupPlayer>): ArrayList<AdapterPlayer> {
            val needPlayerCount = homeLineup.count()
            val awayPlayerCount = awayLineup.count()
            // Example: 11 home players and 9 away players give 11 rows. Rows 9 and 10 carry only
            // home data.
            val playerCount = needPlayerCount.coerceAtLeast(awayPlayerCount)

            val players: ArrayList<AdapterPlayer> = ArrayList()
            for (index in 0 until playerCount) {
                val player = AdapterPlayer()

                // The test index <= count - 1 is the same as index < count. For an empty side,
                // count - 1 is -1, so that side's fields are set on no row.
                if (index <= homeLineup.count() - 1) {
                    player.homeId = homeLineup[index].playerId
                    player.homeName = homeLineup[index].playerName
                    player.homeJerseyNumber = homeLineup[index].jerseyNumber

                    // Only cricket rows get a type label. It is looked up from positionKind
                    // through PlayerType.fromId, and other sports leave homeType untouched.
                    if (sport == Sport.CRICKET) {
                        player.homeType = ImageBinder.playerTypeName(viewModel.application, PlayerType.fromId(homeLineup[index].positionKind))
                    }
                }

                if (index <= awayLineup.count() - 1) {
                    player.awayId = awayLineup[index].playerId
                    player.awayName = awayLineup[index].playerName
                    player.awayJerseyNumber = awayLineup[index].jerseyNumber

                    // The away half gets the same cricket-only label.
                    if (sport == Sport.CRICKET) {
                        player.awayType = ImageBinder.playerTypeName(viewModel.application, PlayerType.fromId(awayLineup[index].positionKind))
                    }
                }

                // Every row is added, even when only one side was filled.
                players.add(player)
            }

            return players
        }

        /**
         * Adds incident types to homeIncidents and awayIncidents on existing rows, reading only
         * the ids set on each row. When match.incident is empty, the rows are left unchanged.
         */
        @JvmStatic
        fun markIncidentPlayers(viewModel: LineupViewModel2, sport: Sport, match: Match, players: ArrayList<AdapterPlayer>) {
            // Collect the incidents shown next to players for this sport.
            if (match.incident.isNotEmpty()) {
                // Flattens the three nested levels (incident block, minute group, single incident)
                // into one list before any matching happens.
                val incidentMinutes = ArrayList<IncidentMinutes>()

                for (i in 0 until match.incident.size) {
                    for (i1 in 0 until match.incident[i].incidentGroupByMinutes.size) {
                        for (i2 in 0 until match.incident[i].incidentGroupByMinutes[i1].incidentMinutes.size) {
                            val incidentType = match.incident[i].incidentGroupByMinutes[i1].incidentMinutes[i2].type
                            // Soccer keeps every incident, and rugby union keeps only the try,
                            // goal and card types listed below. Any other sport keeps nothing, so
                            // its rows get no incidents.
                            when (sport) {
                                Sport.SOCCER ->
                                    incidentMinutes.add(match.incident[i].incidentGroupByMinutes[i1].incidentMinutes[i2])
                                Sport.RUGBY_UNION -> {
                                    when(IncidentType.fromId(incidentType)) {
                                        IncidentType.PENALTY_TRY,
                                        IncidentType.TRY_GOAL,
                                        IncidentType.EXTRA_TIME_PENALTY_TRY_GOAL,
                                        IncidentType.YELLOW_CARD,
                                        IncidentType.SECOND_YELLOW_CARD,
                                        IncidentType.RED_CARD,
                                        IncidentType.CANCELED_YELLOW_CARD,
                                        IncidentType.CANCELED_SECOND_YELLOW_CARD,
                                        IncidentType.CANCELED_RED_CARD ->
                                            incidentMinutes.add(match.incident[i].incidentGroupByMinutes[i1].incidentMinutes[i2])
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // Each row is checked against each collected incident, so the work grows as rows
                // times incidents. Types are appended, so several matching incidents give several
                // entries, and running this twice on the same rows doubles them.
                for (player in players) {
                    for (incidentMinute in incidentMinutes) {
                        // An incident matches through either playerId or playerIdOut. One incident
                        // can therefore add its type to two different rows.
                        if (incidentMinute.playerId == player.homeId || incidentMinute.playerIdOut == player.homeId)
                            player.homeIncidents.add(incidentMinute.type)
                        if (incidentMinute.playerId == player.awayId || incidentMinute.playerIdOut == player.awayId)
                            player.awayIncidents.add(incidentMinute.type)
                    }
                }
            }
        }
    }
}
