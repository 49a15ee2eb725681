/*
 * Starts MainActivity after BackendStandIn, then clicks drawer rows and the survey prompt and
 * checks which fragment the nav host shows on top. start builds the activity through setup and
 * drains the main looper. top drains the looper again, so a click's queued navigation has run, and
 * then takes the last fragment of the nav host's child manager.
 */
package app.drawer

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.dispatch2.MainActivityTask
import app.ui.binding2.FormLayoutBinding
import app.ui.binding2.ItemRowBinding
import com.taltanix.bw.R
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.fragment.dialog.MenuFeedbackDialogFragment
import com.taltanix.bw.ui.fragment.dialog.SharedUrlPrivacyPolicyDialog
import com.taltanix.bw.ui.fragment.dialog.WebViewDialogFragment
import com.taltanix.bw.ui.fragment.menu.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/** The drawer's rows carry the labels of what they do and open their pages through main_graph. */
@RunWith(RobolectricTestRunner::class)
class DrawerRowsTest {

    private fun start(): MainActivity {
        // Started before the activity is built, so it is already running when setup first drives
        // the activity.
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idle runs every task that setup queued on the main looper before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun top(activity: MainActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // last() is the most recently added fragment; an empty fragment list makes it throw.
        return host.childFragmentManager.fragments.last()
    }

    @Test
    fun infoRowsOpenAboutPrivacyAndFeedback() {
        val activity = start()
        // The drawer binding's fields keep generic names, so the test casts each one to
        // ItemRowBinding and tells the rows apart by their text.
        val drawer = activity.binding.compDrawer as FormLayoutBinding
        val about = drawer.iconLeft as ItemRowBinding
        val privacy = drawer.actionView as ItemRowBinding
        val feedback = drawer.headerLayout as ItemRowBinding
        // The expected labels follow the order of the fields in the list below, not the fields'
        // names.
        assertEquals(listOf("Sport order", "Team order", "About", "Privacy policy", "Share the app", "Feedback"),
            listOf(drawer.footerLayout, drawer.iconRight, about, privacy, drawer.checkIcon, feedback)
                .map { (it as ItemRowBinding).drawerText.text.toString() })

        about.root.performClick()
        assertTrue(top(activity) is AboutFragment)

        privacy.root.performClick()
        val privacyPage = top(activity) as SharedUrlPrivacyPolicyDialog
        // The privacy page must get its address as the ARG_URL argument, equal to the
        // privacy_policy_url string.
        assertEquals(activity.getString(R.string.privacy_policy_url), privacyPage.requireArguments().getString("ARG_URL"))

        feedback.root.performClick()
        // Feedback is checked twice: by the nav controller's destination id and by the address the
        // shown WebViewDialogFragment holds.
        assertEquals(R.id.feedbackFragment, app.core.MatchNavigator.navController.currentDestination?.id)
        assertTrue((top(activity) as WebViewDialogFragment).url!!.startsWith("https://"))
    }

    @Test
    fun theSurveyPromptLeadsToTheFeedbackForm() {
        val activity = start()
        // Running MainActivityTask with 2 must leave MenuFeedbackDialogFragment on top; if it does
        // not, the cast below fails.
        MainActivityTask(activity, 2).run()
        val survey = top(activity) as MenuFeedbackDialogFragment
        // totalText is the prompt's view that leads on to the feedback form.
        survey.binding!!.totalText.performClick()
        assertTrue(top(activity) is WebViewDialogFragment)
        assertEquals(R.id.feedbackFragment, app.core.MatchNavigator.navController.currentDestination?.id)
    }
}
