package app.lorlatec

import com.taltanix.bw.data.models.child.Event
import com.mivenix.favourites.data.enums.match.MatchOverallStatus

object ScoreHelper {
    /**
     * Метод, позволяющий получить счёт команды.
     *
     * @return счёт команды или null, если матч не завершён.
     */
    fun getScore(event: Event, index: Int): String? {
        val isFinished = MatchOverallStatus.fromId(event.oStatus) === MatchOverallStatus.FINISHED
        // Score is shown only for a finished match with at least two teams; otherwise null.
        return if (event.teams != null && event.teams!!.size > 1 && isFinished) {
            event.score?.get(index)
        } else null
    }
}
