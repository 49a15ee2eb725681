package app.viewmodel

import android.os.Looper
import com.taltanix.bw.data.models.quiz.QuizFlags
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The quiz list (QuizListFragment's view model) against the backend stand-in: the classic quizzes
 * load with their flags ("Global" first, "Other" for a quiz with no known flag), and picking a flag
 * filters the list.
 */
@RunWith(RobolectricTestRunner::class)
class QuizListViewModelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            BackendStandIn.start()
        }
    }

    private fun <T> await(read: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no value")
    }

    @Test
    fun quizzesLoadWithTheirFlagsAndAFlagFiltersThem() {
        val viewModel = QuizViewModel()
        viewModel.loadQuizzes()

        assertEquals(listOf(QuizFlags.ALL, QuizFlags.OTHER), await { viewModel.flagsLiveData.value })
        assertEquals(listOf("q1"), await { viewModel.responseLiveData.value }.data!!.map { it.id })

        viewModel.loadQuizList("Football")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), viewModel.responseLiveData.value!!.data!!.map { it.id })
    }
}
