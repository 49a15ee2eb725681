/*
 * Navigates to the quiz list and taps the first quiz card, which opens the registration form for
 * quiz q1. It fills and submits the form, then checks that the questions screen shows q1's first
 * question alone. Views are found with all() and find(), which walk the whole view tree, because
 * the form's inputs sit inside containers known only by the containers' ids. current() reads the
 * nav host's primary fragment again on each call, and idleUntil lets backend answers arrive
 * between steps.
 */
package com.taltanix.bw.ui.fragment.quiz

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.MatchNavigator
import app.matches.adapters.QuizzesAdapter
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * A quiz card opens that quiz's registration form; once registered, the quiz's first question
 * shows (backend stand-in, quiz q1 with three questions).
 */
@RunWith(RobolectricTestRunner::class)
class QuizFlowTest {

    /**
     * Polls for up to 15 seconds, pumping the main looper every 50 ms. On timeout it just returns,
     * so the following cast or assertion is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Returns the view and every descendant in pre-order, with the view itself first. A view that
     * is not a ViewGroup yields a one-element list.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * reified keeps T at runtime for filterIsInstance. With the default test, the first view of
     * type T in pre-order is returned, or null when there is none.
     */
    private inline fun <reified T : View> find(view: View, test: (T) -> Boolean = { true }): T? =
        all(view).filterIsInstance<T>().firstOrNull(test)

    @Test
    fun aQuizTapOpensItsFormAndThenItsQuestions() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

        MatchNavigator.navigate(R.id.quizListFragment, null, null)
        idleUntil { current() is QuizListFragment }
        // The quiz list is picked out by its adapter type rather than by an id.
        val list = find<RecyclerView>(current()!!.requireView()) { it.adapter is QuizzesAdapter }!!
        idleUntil { list.childCount > 0 }
        // The tap goes to the first CardView inside the first laid-out row.
        find<CardView>(list.getChildAt(0))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = current() as QuizFormFragment
        // The form receives the tapped quiz's id under ARG_ID.
        assertEquals("q1", form.requireArguments().getString("ARG_ID"))

        val view = form.requireView()
        // primaryAction, secondaryAction and notifier are containers, and find takes the first
        // EditText under each.
        find<EditText>(view.requireViewById<View>(R.id.primaryAction))!!.setText("Asha")
        find<EditText>(view.requireViewById<View>(R.id.secondaryAction))!!.setText("Rao")
        find<EditText>(view.requireViewById<View>(R.id.notifier))!!.setText("+447911123456")
        // performClick toggles the box and runs its click handling, as a tap would.
        view.requireViewById<CheckBox>(R.id.checkbox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row view is the form's submit control.
        view.requireViewById<View>(R.id.row).performClick()
        idleUntil { current() is QuizIdFragment }
        val questions = current() as QuizIdFragment
        assertEquals("q1", questions.requireArguments().getString("ARG_ID"))
        val recycler = questions.requireView().requireViewById<RecyclerView>(R.id.recycler)
        idleUntil { recycler.childCount > 0 }
        assertTrue(recycler.childCount > 0)
        // The quiz starts at its first question, shown alone.
        assertEquals(1, recycler.childCount)
        assertEquals("Who leads the Premier Division?",
            recycler.getChildAt(0).requireViewById<android.widget.TextView>(R.id.question_title).text.toString())
    }
}
