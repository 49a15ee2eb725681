/*
 * Holds a score row binding; isFirstTeamWinning compares ViewHelpers.scoreAt at index position
 * against index secondTeamId, returning false unless match.score has exactly two entries, and
 * false on a tie.
 */
package app.matches.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScoreItemBinding
import app.ui2.ViewHelpers
import com.taltanix.bw.data.models.api.main.Match

class MatchWinnerHolder(val binding: ScoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun isFirstTeamWinning(match: Match, position: Int, secondTeamId: Int): Boolean {
            if (match.score == null || match.score?.size != 2) {
                return false;
            }
            return ViewHelpers.scoreAt(match, position) > ViewHelpers.scoreAt(match, secondTeamId)
        }
    }
}
