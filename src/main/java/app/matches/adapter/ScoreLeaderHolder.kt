/*
 * Holds a score row binding; isFirstTeamLeading is true only when match.score has exactly two
 * entries and the score at mainTeamId is strictly higher than at secondTeamId, both read through
 * ViewHelpers.scoreAt.
 */
package app.matches.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScoreItemBinding
import app.ui2.ViewHelpers
import com.taltanix.bw.data.models.api.main.Match

class ScoreLeaderHolder(val binding: ScoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun isFirstTeamLeading(match: Match, mainTeamId: Int, secondTeamId: Int): Boolean {
            if (match.score == null || match.score?.size != 2) {
                return false
            }

            return ViewHelpers.scoreAt(match, mainTeamId) > ViewHelpers.scoreAt(match, secondTeamId)
        }
    }
}
