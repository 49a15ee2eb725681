/*
 * Holds a scoreboard binding and derives inning scores and labels from match.scoreInning, which
 * must hold exactly two rows; only a window of the last nine innings is addressed, and any failure
 * yields null.
 */
package app.matches.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScoreboardBinding
import com.taltanix.bw.data.models.api.main.Match
import com.mivenix.favourites.data.enums.TeamEnum
import kotlin.math.min

class InningScoreHolder(val binding: ScoreboardBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun inningScore(match: Match, position: Int, homeTeamId: Int, what: TeamEnum, secondTeamId: Int): String? {
            try {
                if (hasInningScore(match, secondTeamId)) {
                    // The row index is position for HOME and homeTeamId otherwise, while
                    // secondTeamId serves as the column inside the nine-inning window.
                    val teamScores = match.scoreInning?.get(if(what == TeamEnum.HOME) position else homeTeamId)

                    // only the last 9 innings are shown
                    val length = min(teamScores!!.size, 9)

                    val startInnings = teamScores.size - length

                    // With 12 innings the window starts at 3, so column 0 reads index 3.
                    val scoreIndex = startInnings + secondTeamId

                    val score = teamScores[scoreIndex]
                    return score.toInt().toString()
                }

            } catch (e : Exception) {}

            return null
        }

        fun hasInningScore(match: Match, position: Int): Boolean {
            // True only for exactly two rows and an index below the first row's length; a missing
            // first row compares against 0.
            return match.scoreInning?.isNotEmpty() == true && match.scoreInning?.size == 2 && position < match.scoreInning?.get(0)?.size ?: 0
        }

        fun inningNumber(match: Match, position: Int): String? {
            try {
                if (hasInningScore(match, position)) {
                    val teamScores = match.scoreInning?.get(0)

                    // only the last 9 innings are shown
                    val length = min(teamScores!!.size, 9)

                    val startInnings = teamScores.size - length

                    // One-based label: with 12 innings position 0 gives "4"; with 5 innings it
                    // gives "1".
                    return (startInnings + position + 1).toString()
                }

            } catch (e : Exception) {}

            return null
        }
    }
}
