package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltanix.bw.data.models.quiz.QuizIdResponse

/**
 * The quiz screens' view model: [quizLiveData] carries the quiz a request by id returned
 * (TaggedHolder kind 23 posts it).
 */
class QuizViewModel : ViewModel() {
    val quizLiveData = MutableLiveData<QuizIdResponse>()

    /** The message of a failed quiz request (TaggedBinding kind 22), which may be null. */
    val stateLiveData = MutableLiveData<String?>()
}
