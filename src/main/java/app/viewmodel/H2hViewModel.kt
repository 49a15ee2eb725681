package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.h2h.H2h

class H2hViewModel(application: Application) : AndroidViewModel(application) {

    val h2hLive = MutableLiveData<ArrayList<ArrayList<Match>>>()

    /** The head-to-head response of the match (null after a failed call), as the H2H tab reads it. */
    val h2hData = MutableLiveData<H2h?>()

    companion object {

        // Splits matches into runs of consecutive equal stageId, keeping order, so a stage
        // appearing again later starts a new group. Stages A, A, B, A give [[A, A], [B], [A]]; an
        // empty input yields one empty group.
        fun groupByStage(matches: ArrayList<Match>): ArrayList<ArrayList<Match>> {
            val result: ArrayList<ArrayList<Match>> = ArrayList()
            var matchesByStage = ArrayList<Match>()
            var stageId: String? = null
            for (match in matches) {
                // Seeded from the first match so the first comparison does not split.
                if (stageId == null) {
                    stageId = match.stageId
                }
                if (stageId != match.stageId) {
                    stageId = match.stageId
                    result.add(matchesByStage)
                    matchesByStage = ArrayList()
                }
                matchesByStage.add(match)
            }
            result.add(matchesByStage)
            return result
        }

        fun getMatchesForTeam(
            h2hResponse: H2h?, teamId: String?
        ): ArrayList<ArrayList<Match>> {
            val h2hList: ArrayList<ArrayList<Match>> = ArrayList()
            if (h2hResponse == null || h2hResponse.teams.isEmpty()) {
                return h2hList
            }
            // Only the first entry with this teamId is used; with no match, or a team without
            // matches, the result stays empty (groupByStage would give one empty group).
            val h2h = h2hResponse.teams.firstOrNull { it?.teamId == teamId }
            if (h2h != null && h2h.matches.isNotEmpty()) {
                val matches = groupByStage(h2h.matches)
                h2hList.addAll(matches)
            }
            return h2hList
        }
    }
}
