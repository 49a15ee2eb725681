package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiCalls
import app.net.TaggedHolder
import app.ui.binding.TaggedBinding
import app.ui3.MultiHolder
import com.taltanix.bw.data.models.quiz.QuizIdResponse
import http.enqueue
import quizapi.QuizApiKeys

/**
 * The quiz screens' view model: [quizLiveData] carries the quiz a request by id returned
 * (TaggedHolder kind 23 posts it).
 */
class QuizViewModel : ViewModel() {
    val quizLiveData = MutableLiveData<QuizIdResponse>()

    /** The message of a failed quiz request (TaggedBinding kind 22), which may be null. */
    val stateLiveData = MutableLiveData<String?>()

    /** Asks the quiz API for the quiz with this id; the reply and a failure go as above. */
    fun loadQuizById(quizId: String?) {
        ApiCalls.tertiaryService.getQuizById(quizId, QuizApiKeys.CLIENT_ID, QuizApiKeys.KEY)
            .enqueue(MultiHolder(15, TaggedHolder(23, this), TaggedBinding(22, this)))
    }
}
