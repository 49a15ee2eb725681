/*
 * Sorts a team's participants into lineup groups and posts them to LineupViewModel. For baseball
 * it splits players by position id into pitchers, catchers, infield, all outfield kinds and
 * designated hitters, sorts each group with its own ScorerComparator, and posts a TeamLineupGroups
 * to positionLineup. For every other sport it builds a coach list and a second list of
 * participants of kind 2, and posts them as a ListPair to staffLineup. Each group is built in its
 * own try/catch, so an exception empties only that group, and a null team list yields empty
 * groups.
 */
package app.viewmodel

import com.taltanix.bw.data.models.api.main.Team
import com.mivenix.favourites.data.enums.ParticipantKindEnum
import com.mivenix.favourites.data.enums.ParticipantPositionEnum
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.player.PlayerType
import app.sorting.ScorerComparator
import utils.DimensionUtils
import android.util.Log

class LineupSortCoroutine(private val sport: Sport, private val viewModel: LineupViewModel, private val teams: ArrayList<Team>?){

    /**
     * Each call updates exactly one LiveData: positionLineup for baseball, staffLineup for
     * everything else. postValue lets this run off the main thread.
     */
    fun run() {
        when(sport){
            Sport.BASEBALL -> {
                viewModel.positionLineup.postValue(TeamLineupGroups(
                    try {
                        // When teams is null the safe calls short-circuit and the elvis gives an
                        // empty list. For example, pos values pitcher, catcher and left outfield
                        // give groups of sizes 1, 1, 0, 1, 0.
                        teams?.filter {
                            it.pos ==  PlayerType.PITCHER.id
                        }?.toList()?.sortedWith(ScorerComparator(24))?.let { DimensionUtils.newArrayList(it) } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    },
                    try {
                        teams?.filter {
                            it.pos ==  PlayerType.CATCHER.id
                        }?.toList()?.sortedWith(ScorerComparator(15))?.let { DimensionUtils.newArrayList(it) } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    },
                    try {
                        teams?.filter {
                            it.pos == PlayerType.INFIELD.id
                        }?.toList()?.sortedWith(ScorerComparator(22))?.let { DimensionUtils.newArrayList(it) } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    },
                    try {
                        teams?.filter {
                            // Four position ids fall into one outfield group, sorted together
                            // rather than per field side.
                            it.pos ==  PlayerType.OUTFIELD.id || it.pos ==  PlayerType.LEFT_OUTFIELD.id || it.pos ==  PlayerType.CENTER_OUTFIELD.id || it.pos ==  PlayerType.RIGHT_OUTFIELD.id
                        }?.toList()?.sortedWith(ScorerComparator(23))?.let { DimensionUtils.newArrayList(it) } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    },
                    try {
                        teams?.filter {
                            it.pos ==  PlayerType.DESIGNATED_HITTER.id
                        }?.toList()?.sortedWith(ScorerComparator(21))?.let { DimensionUtils.newArrayList(it) } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    }
                ))
            }
            else -> {
                // The coach list comes first and the kind 2 list second in the pair.
                viewModel.staffLineup.postValue( ListPair(
                    try {
                        teams?.let { teamList ->
                            arrayListOf<Team>().apply {
                                // For American football the coach list is built in four blocks:
                                // head coach, offensive coordinator, defensive coordinator, then
                                // other coaches. Each block is sorted on its own, so the block
                                // order is fixed whatever the comparators do. A coach whose pos
                                // matches none of the four ids is left out.
                                when(sport){
                                    Sport.AMERICAN_FOOTBALL -> {
                                        addAll(teamList.filter { it.participantsKind == ParticipantKindEnum.COACH_KIND.id && it.pos == ParticipantPositionEnum.HEAD_COACH.id }.sortedWith(ScorerComparator(16)))
                                        addAll(teamList.filter { it.participantsKind == ParticipantKindEnum.COACH_KIND.id && it.pos == ParticipantPositionEnum.OFFENSIVE_COORDINATOR.id }.sortedWith(ScorerComparator(17)))
                                        addAll(teamList.filter { it.participantsKind == ParticipantKindEnum.COACH_KIND.id && it.pos ==ParticipantPositionEnum.DEFENSIVE_COORDINATOR.id }.sortedWith(ScorerComparator(18)))
                                        addAll(teamList.filter { it.participantsKind == ParticipantKindEnum.COACH_KIND.id && it.pos ==ParticipantPositionEnum.COACH.id }.sortedWith(ScorerComparator(19)))
                                    }
                                    else -> {
                                        // For other sports every coach-kind participant goes into
                                        // one block sorted by a single comparator.
                                        addAll(teamList.filter { it.participantsKind == ParticipantKindEnum.COACH_KIND.id }.sortedWith(ScorerComparator(20)))
                                    }
                                }
                                // This clears number on the Team objects themselves. filter does
                                // not copy the elements, so the same entries in the caller's teams
                                // list lose their numbers too.
                                if (isNotEmpty())
                                    forEach {
                                        it.number = ""
                                    }
                            }
                        } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    },
                    try {
                        // Selection here uses only participantsKind and ignores pos, so it is
                        // independent of the coach filter above.
                        teams?.filter {
                            it.participantsKind == 2
                        }?.toList()?.sortedWith(ScorerComparator(25))?.let { DimensionUtils.newArrayList(it) } ?: arrayListOf()
                    } catch (exception:Exception){
                        Log.e("exception", exception.message, exception)
                        arrayListOf()
                    }
                ))
            }
        }
    }
}
