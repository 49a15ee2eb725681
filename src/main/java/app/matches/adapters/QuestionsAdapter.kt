/*
 * Shows a quiz's questions as cards, each with its own nested list of options. Questions arrive
 * through submitQuestions and are diffed by BetDiffCallback. Every bind creates a new
 * OptionsAdapter for the card's option list, and its clicks are routed through a DispatchAdapter
 * that holds this adapter.
 */
package app.matches.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.BetDiffCallback
import app.dispatch.DispatchAdapter
import app.ui3.QuestionCardBinding as HeaderBinding
import androidx.viewbinding.ViewBindings
import com.taltanix.bw.data.models.quiz.Question
import com.taltanix.bw.ui.fragment.quiz.QuizIdFragment
import android.view.LayoutInflater

class QuestionsAdapter(val quizQuestionInterface: QuizIdFragment) :
    ListAdapter<Question, RecyclerView.ViewHolder>(
        BetDiffCallback(5)
    ) {

    var questions: List<Question>? = null
    var position: Int = 0

    /** Shows these questions in place of the ones listed before. */
    fun submitQuestions(list: List<Question>?) {
        submitList(list)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = viewHolder as QuestionViewHolder

        val item = getItem(position)
        // For questionId 3 the number reads "3. ", and the trailing space separates it from the
        // title.
        itemHolder.binding.questionNumber.text = "${item.questionId}. "
        itemHolder.binding.questionTitle.text = item.question

        // A new OptionsAdapter is built on each bind, so a recycled card shows only this item's
        // options. A null options list leaves it empty.
        val adapter = OptionsAdapter(item.options, DispatchAdapter(1, this))
        itemHolder.binding.optionsList.adapter = adapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false. The nested checks below return a holder only once all
        // three children are found.
        val view = LayoutInflater.from(parent.context).inflate(2131558499, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = 2131363132
        val questionNumber = ViewBindings.findChildViewById(view, 2131363132) as TextView?
        if (questionNumber != null) {
            missingId = 2131363133
            val questionTitle = ViewBindings.findChildViewById(view, 2131363133) as TextView?
            if (questionTitle != null) {
                missingId = 2131363156
                val optionsList = ViewBindings.findChildViewById(view, 2131363156) as RecyclerView?
                if (optionsList != null) {
                    // The root is cast to CardView, so a layout with another root type throws
                    // ClassCastException.
                    val binding = HeaderBinding(view as CardView, questionNumber, questionTitle, optionsList)
                    return QuestionViewHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
