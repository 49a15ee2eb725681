/*
 * Handles taps in match lists and quiz screens, with the integer type given at construction
 * deciding what data holds and what happens. Types 0 to 3 read data as a Match and open the team
 * detail screen for the team at index. Any other type reads data as an OptionsAdapter: it marks
 * the tapped option as selected, then moves the QuestionsAdapter reached through that adapter's
 * listener target on to its next question, or ends the quiz.
 */
package app.match.list

import android.view.View
import app.core.MatchNavigator
import app.matches.adapters.OptionsAdapter
import app.matches.adapters.QuestionsAdapter
import app.matches.adapters.QuizListener
import app.ui2.ViewHelpers
import com.taltanix.bw.data.models.api.main.Match
import com.taltanix.bw.data.models.api.main.Team

/**
 * index is a team position for types 0 to 3 and an option position otherwise; data must be of the
 * class its type expects, or the cast throws ClassCastException on tap.
 */
class MatchClickListener(val index : Int,val type : Int,val data : Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type){
            0-> {
                var match = data as Match
                // The team id comes straight from match.teams, which must be non-null (the !!
                // throws otherwise), while the name and category come from ViewHelpers.getTeam,
                // whose result is cast to Team.
                MatchNavigator.showTeamDetail(match.sportId,match.teams!![index].teamId,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).teamName,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).categoryName)
            }
            // Types 1, 2 and 3 run exactly the same navigation as type 0.
            1-> {
                var match = data as Match
                MatchNavigator.showTeamDetail(match.sportId,match.teams!![index].teamId,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).teamName,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).categoryName)
            }
            2-> {
                var match = data as Match
                MatchNavigator.showTeamDetail(match.sportId,match.teams!![index].teamId,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).teamName,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).categoryName)
            }
            3-> {
                var match = data as Match
                MatchNavigator.showTeamDetail(match.sportId,match.teams!![index].teamId,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).teamName,(ViewHelpers.getTeam(
                    match,
                    index
                ) as Team).categoryName)
            }
            else -> {
                // The adapter's options list is shared with the adapter, so the flags set below
                // change what it draws after notifyDataSetChanged.
                var adapter = data as OptionsAdapter
                var options= adapter.options
                if(options!=null){
                    // Only the tapped option stays selected
                    for(i in 0..options!!.size-1){
                        options!!.get(i).isSelected = (i==index)
                    }
                    adapter.notifyDataSetChanged()
                    // index must be within options, or get throws.
                    var option = options!!.get(index)
                    var listener = adapter.quizOptionInterface
                    // The chosen option moves the quiz on to its next question, or finishes it
                    var questionsAdapter = listener.target as QuestionsAdapter
                    // The position is raised before it is read, so pos is the index of the
                    // question to show next. For example, at position 2 of 5 questions a tap makes
                    // pos 3.
                    questionsAdapter.position = questionsAdapter.position + 1
                    var pos = questionsAdapter.position
                    var list = questionsAdapter.questions
                    var quizFragment : QuizListener = questionsAdapter.quizQuestionInterface
                    if(list==null || pos>=list!!.size){
                        // onQuizFinish fires when there is no list or the position lands exactly on the size.
                        if(list==null || pos==list!!.size) quizFragment.onQuizFinish()
                    }else {
                        // Only the single question at the new position is handed over, as a
                        // one-element subList view. In the example that is index 3, and
                        // onQuizChange then receives 4, a one-based question number.
                        questionsAdapter.submitQuestions(questionsAdapter.questions!!.subList(questionsAdapter.position,questionsAdapter.position+1))
                        quizFragment.onQuizChange(questionsAdapter.position+1)
                    }
                }
            }
        }
    }
}
