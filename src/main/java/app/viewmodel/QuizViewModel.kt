package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiCalls
import app.net.TaggedHolder
import app.ui.binding.TaggedBinding
import app.ui3.MultiHolder
import androidx.lifecycle.viewModelScope
import app.network.api.ResponseListener
import com.taltanix.bw.data.models.quiz.QuizFlags
import com.taltanix.bw.data.models.quiz.QuizIdResponse
import com.taltanix.bw.data.models.quiz.QuizListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    /** The flags the quiz list offers to filter by, "Global" (all) first. */
    val flagsLiveData = MutableLiveData<List<String>?>()

    /** The quiz list filtered by [filterMode]. */
    val responseLiveData = MutableLiveData<QuizListResponse>()

    /** The flag the list is filtered by; "Global" shows every quiz. */
    @JvmField
    var filterMode: String = QuizFlags.ALL

    /** The whole list the last load returned. */
    private var quizListResponse: QuizListResponse? = null

    /** Asks the quiz API for the classic quizzes; a failure goes to [stateLiveData]. */
    fun loadQuizzes() {
        ApiCalls.tertiaryService.getClassicQuizzes(QuizApiKeys.CLIENT_ID, QuizApiKeys.KEY, QUIZ_LIMIT, QUIZ_SORT)
            .enqueue(MultiHolder(15, ResponseListener { onQuizzesLoaded(it) }, TaggedBinding(22, this)))
    }

    private fun onQuizzesLoaded(response: Any?) {
        if (response is QuizListResponse) {
            viewModelScope.launch(Dispatchers.Main) {
                quizListResponse = response
                flagsLiveData.postValue(collectFlags(response))
                loadQuizList(filterMode)
            }
        }
    }

    /** Filters the loaded list by [flag] and posts it. */
    fun loadQuizList(flag: String) {
        filterMode = flag
        responseLiveData.postValue(filterResponse(this))
    }

    companion object {
        private const val QUIZ_LIMIT = 100
        private const val QUIZ_SORT = "created_at"

        /** "Global", the quizzes' flags in the order they come, then "Other" when a quiz has none known. */
        private fun collectFlags(response: QuizListResponse): List<String> {
            val flags = arrayListOf(QuizFlags.ALL)
            val quizzes = response.data.orEmpty()
            quizzes.forEach { quiz ->
                quiz.flags?.forEach { if (!flags.contains(it) && !quiz.isOther()) flags.add(it) }
            }
            if (quizzes.any { it.isOther() }) {
                flags.add(QuizFlags.OTHER)
            }
            return flags
        }

        /** The loaded list with only the quizzes of the view model's [filterMode]. */
        @JvmStatic
        fun filterResponse(viewModel: QuizViewModel): QuizListResponse {
            val response = viewModel.quizListResponse
            val data = when (val mode = viewModel.filterMode) {
                QuizFlags.ALL -> response?.data
                QuizFlags.OTHER -> response?.data?.filter { it.isOther() }
                else -> response?.data?.filter { quiz -> quiz.flags?.any { it.equals(mode, ignoreCase = true) } == true }
            }
            return QuizListResponse(response?.meta, data)
        }
    }
}
