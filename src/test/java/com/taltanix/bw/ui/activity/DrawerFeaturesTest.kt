/*
 * Drives MainActivity's drawer rows through remote-config keys set as bw.remoteconfig.* system
 * properties. Each change is followed by RemoteConfigs.fetchAndActivate and a BusOnFeatureChanged
 * event on the default EventBus. The rows update asynchronously, so assertions wait through
 * idleUntil, which sleeps and drains the main looper until a condition holds or fifteen seconds
 * pass. Navigation is checked by the nav host's primary navigation fragment. After each test,
 * clear() removes the properties and fetches again, so the next test in the same JVM starts
 * without them.
 */
package com.taltanix.bw.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.core.MatchNavigator
import app.notification.AppPreferences
import app.viewmodel.FourLiveDataViewModel
import app.remoteconfig2.RemoteConfigs
import app.ui.binding2.FormLayoutBinding
import app.ui.binding2.ItemRowBinding
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.bus.BusOnFeatureChanged
import com.taltanix.bw.ui.fragment.menu.lantetix.LanteTixParentFragment
import com.taltanix.bw.ui.fragment.menu.tvchannels.TvChannelsParentFragment
import com.taltanix.bw.ui.fragment.predictor.PredictorFormFragment
import com.taltanix.bw.ui.fragment.predictor.PredictorGameFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The drawer's feature rows (betting tools, predictor, live on TV) show as their remote-config
 * gates say and open their pages; the predictor row leads a new user through the sign-up form to
 * the game.
 */
@RunWith(RobolectricTestRunner::class)
class DrawerFeaturesTest {

    private val keys = listOf("betting_tools", "tv_channels", "predictor_config")

    @After
    fun clear() {
        keys.forEach { System.clearProperty("bw.remoteconfig.$it") }
        // Fetching again after the properties are cleared leaves the active config without the
        // values set in the test.
        RemoteConfigs.fetchAndActivate { }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        // The loop ends when done() returns true or fifteen seconds pass; callers assert
        // afterwards, so a timeout shows as a failed assertion rather than a hang.
        val until = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun editText(root: View, id: Int): EditText {
        // Depth-first search that returns the view itself if it is an EditText, or else the first
        // EditText among its descendants. This way it works whether the id sits on the field or on
        // a layout around it.
        fun find(view: View): EditText? = when (view) {
            is EditText -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(root.requireViewById<View>(id))!!
    }

    @Test
    fun eachFeatureRowShowsByItsGateAndOpensItsPage() {
        BackendStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        val menu = activity.binding.compDrawer as FormLayoutBinding
        val rows = listOf(menu.counterView, menu.statusView, menu.closeIcon).map { it as ItemRowBinding }
        // With no gate set, all three rows must end up hidden before the config is changed.
        idleUntil { rows.all { it.root.visibility == View.GONE } }
        assertTrue(rows.all { it.root.visibility == View.GONE })

        System.setProperty("bw.remoteconfig.betting_tools", "1")
        System.setProperty("bw.remoteconfig.tv_channels", "true")
        System.setProperty("bw.remoteconfig.predictor_config",
            """{"country_code":"IN","sign_up_url":"https://signup.example/","contest_id":"c1"}""")
        // The fetch activates the new property values, and the bus event asks the drawer to read
        // them again.
        RemoteConfigs.fetchAndActivate { }
        EventBus.getDefault().post(BusOnFeatureChanged(javaClass))
        idleUntil { rows.all { it.root.visibility == View.VISIBLE } }
        // The rows, taken in the order counterView, statusView, closeIcon, carry the betting
        // tools, predictor and TV labels, and each one shows its new badge.
        assertEquals(listOf("Betting tools", "Score predictor", "Live on TV"), rows.map { it.drawerText.text.toString() })
        assertTrue(rows.all { it.drawerNew.visibility == View.VISIBLE })

        rows[0].root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current() is LanteTixParentFragment)
        // Opening a feature's page hides that row's new badge, and this happens asynchronously,
        // hence the wait.
        idleUntil { rows[0].drawerNew.visibility == View.GONE }
        assertEquals(View.GONE, rows[0].drawerNew.visibility)

        rows[2].root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current() is TvChannelsParentFragment)

        // No sign-up stored: the predictor row opens the form; once signed up, the game opens.
        rows[1].root.performClick()
        // The predictor row leads to the form first, because no sign-up is stored at this point.
        idleUntil { current() is PredictorFormFragment }
        val form = current()!!.requireView()
        editText(form, R.id.predictor_first_name).setText("Asha")
        editText(form, R.id.predictor_last_name).setText("Rao")
        editText(form, R.id.predictor_phone).setText("+919876543210")
        // The checkbox is clicked before submit, and the looper is idled so its state change lands
        // first.
        form.requireViewById<CheckBox>(R.id.predictor_checkbox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.requireViewById<View>(R.id.predictor_submit).performClick()
        idleUntil { current() is PredictorGameFragment }
        assertTrue(current() is PredictorGameFragment)
        assertTrue(current()!!.view != null)
    }

    @Test
    fun aFailedValidationShowsItsMessageOnTheGame() {
        BackendStandIn.start()
        // Storing null under REGISTER_RESPONSE_KEY means no sign-up is present when the game
        // opens.
        AppPreferences.putString("REGISTER_RESPONSE_KEY", null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        MatchNavigator.navigate(R.id.predictorFragment, null, MatchNavigator.defaultNavOptions)
        // No sign-up stored: the game shows the phone-country message first.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? PredictorGameFragment)?.view?.findViewById<View>(R.id.no_internet)?.visibility == View.VISIBLE }
        val game = host.childFragmentManager.primaryNavigationFragment as PredictorGameFragment
        val message = game.requireView().requireViewById<TextView>(R.id.tv_write)
        assertEquals(activity.getString(R.string.different_code), message.text.toString())
        // The validation request fails before any answer: its failure listener posts the message.
        ViewModelProvider(game)[FourLiveDataViewModel::class.java].errorState.postValue("timeout")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.predictor_error_validation), message.text.toString())
    }
}
