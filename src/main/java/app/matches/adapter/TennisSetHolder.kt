/*
 * Fills the home and away score cells for one set and bolds the side that won it; the set number
 * is an index into the set list, and an index past the end leaves the cells unchanged.
 */
package app.matches.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ActivityBinding
import app.ui.binding2.SetItemBinding
import com.taltanix.bw.data.models.child.Set
import com.taltanix.bw.root.wrapper.FontWrapper

class TennisSetHolder(val binding: SetItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * A set counts as won when the first score is higher and above 5, so 6-4 and 7-6 are won
         * but 5-3 is not; non-numeric text gives false.
         */
        fun isSetWon(score1: String, score2: String): Boolean {

            return try {
                score1.toInt() > score2.toInt() && score1.toInt() > 5
            } catch (ex: Exception) {
                false
            }
        }


        fun bindSetScores(home: ActivityBinding,
                          away: ActivityBinding,
                          scoreSet: MutableList<Set>?,
                          position: Int) {
            if (scoreSet == null || scoreSet.size <= position) {
                return
            }

            // set scores
            home.mainScoreTextView.text = scoreSet[position].homeSetScore
            home.extraScoreTextView.text = scoreSet[position].homeTiebreakScore
            away.mainScoreTextView.text = scoreSet[position].awaySetScore
            away.extraScoreTextView.text = scoreSet[position].awayTiebreakScore

            // Scores are compared as text, so a null score becomes "null", fails to parse and
            // counts as not won.
            val homeSet = isSetWon(scoreSet[position].homeSetScore.toString(), scoreSet[position].awaySetScore.toString())
            val awaySet = isSetWon(scoreSet[position].awaySetScore.toString(), scoreSet[position].homeSetScore.toString())
            val wrapper = FontWrapper

            wrapper.setFontCustomBold(home.mainScoreTextView as TextView, homeSet)
            wrapper.setFontCustomBold(home.extraScoreTextView as TextView, homeSet)

            wrapper.setFontCustomBold(away.mainScoreTextView as TextView, awaySet)
            wrapper.setFontCustomBold(away.extraScoreTextView as TextView, awaySet)
        }
    }
}
