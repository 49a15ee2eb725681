package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.matches.adapters.AdapterScoreItem
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Stage
import com.taltanix.bw.data.models.lantetix.LanteTixStreakMatchDay
import com.taltanix.bw.data.models.quiz.Option
import com.taltanix.bw.data.models.quiz.Question
import com.taltanix.bw.data.models.quiz.Quiz

/**
 * The diff rules of the app's lists in one class; kind names the list: 0 matches, 1 stages, 2 and
 * 3 stages mixed with their matches, 4 quiz options, 5 quiz questions, 6 quizzes, 7 score rows,
 * 9 streak match days; other kinds (accumulators, markets, bets, channels) compare whole items.
 * Rows are the same item when their ids match, and unchanged when they are equal.
 */
class BetDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> (oldItem as Match).id == (newItem as Match).id
        1 -> (oldItem as Stage).stageId == (newItem as Stage).stageId
        2, 3 -> sameStageOrMatch(oldItem, newItem)
        4 -> (oldItem as Option).optionId == (newItem as Option).optionId
        5 -> (oldItem as Question).questionId == (newItem as Question).questionId
        6 -> (oldItem as Quiz).id == (newItem as Quiz).id
        7 -> {
            val old = oldItem as AdapterScoreItem
            val new = newItem as AdapterScoreItem
            old.type == new.type && old.stage?.stageId == new.stage?.stageId &&
                old.match?.id == new.match?.id && old.date == new.date
        }
        9 -> (oldItem as LanteTixStreakMatchDay).match?.id == (newItem as LanteTixStreakMatchDay).match?.id
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    /** A stage row and a match row are never the same item. */
    private fun sameStageOrMatch(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is Stage && newItem is Stage -> oldItem.stageId == newItem.stageId
        oldItem is Match && newItem is Match -> oldItem.id == newItem.id
        else -> false
    }
}
