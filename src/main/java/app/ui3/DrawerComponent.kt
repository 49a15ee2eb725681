package app.ui3

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.core.UserSession
import app.drawer.FeaturesHeaderLoader
import app.feature.FeatureGate
import app.notification.AppPreferences
import app.remoteconfig2.RemoteConfigs
import app.settings.config
import app.ui.binding.DrawerBinding
import app.ui.binding2.FormLayoutBinding
import app.ui.binding2.ItemRowBinding
import includes.IncludedLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main screen's drawer: MainActivity fills in [context], [binding] and [lifecycleScope] and
 * the drawer rows' DrawerClickListener acts through it.
 */
class DrawerComponent {

    lateinit var context: Context
    var binding: DrawerBinding? = null
    lateinit var lifecycleScope: LifecycleCoroutineScope

    /** Features whose drawer row still shows as new; a row is cleared once opened. */
    var lanteTixVisible = true
        private set
    var predictorVisible = true
        private set
    var tvChannelsVisible = true
        private set

    val activity: Activity
        get() = context as Activity

    /**
     * Signed in (alias and access token known): the user's block with the alias and the sign-out
     * rows; signed out: the join row.
     */
    fun refreshUser() {
        val account = (binding!!.compDrawer as FormLayoutBinding).inputField as IncludedLayoutBinding
        val signedIn = UserSession.userAlias != null && UserSession.accessToken != null
        // The three sign-out rows (DrawerClickListener 6, 7, 8) and the user's rows while signed in;
        // the join row (4, login or sign-up) while signed out.
        account.loginButton.visibility = if (signedIn) View.VISIBLE else View.GONE
        account.registerButton.visibility = if (signedIn) View.VISIBLE else View.GONE
        account.accountLayout.visibility = if (signedIn) View.VISIBLE else View.GONE
        account.userLayout.visibility = if (signedIn) View.VISIBLE else View.GONE
        account.profileLayout.visibility = if (signedIn) View.GONE else View.VISIBLE
        account.userName.text = UserSession.userAlias
    }

    /**
     * Shows the features header when any feature is available, and each feature row (betting
     * tools, predictor, live on TV) as its gate says, with its "New" badge until it is opened;
     * the gates are checked off the main thread.
     */
    fun refreshFeatures() {
        lifecycleScope.launch {
            FeaturesHeaderLoader(this@DrawerComponent).load()
            val shown = withContext(Dispatchers.IO) {
                booleanArrayOf(RemoteConfigs.getLanteTixTime() != 0L, FeatureGate.signUpGate.isAvailable(),
                    FeatureGate.tvChannelsGate.isAvailable())
            }
            val menu = binding!!.compDrawer as FormLayoutBinding
            showFeature(menu.counterView as ItemRowBinding, shown[0],
                lanteTixVisible && AppPreferences.getString("BETTING_TIPS") != "BETTING_TIPS")
            showFeature(menu.statusView as ItemRowBinding, shown[1],
                predictorVisible && AppPreferences.getString("DRAWER_BETWAY_PREDICTOR") != (config().countryCode ?: "null"))
            showFeature(menu.closeIcon as ItemRowBinding, shown[2],
                tvChannelsVisible && AppPreferences.getString("TV_CHANNELS") != "TV_CHANNELS")
        }
    }

    private fun showFeature(row: ItemRowBinding, shown: Boolean, new: Boolean) {
        row.root.visibility = if (shown) View.VISIBLE else View.GONE
        row.drawerNew.visibility = if (new) View.VISIBLE else View.GONE
    }

    fun closeMenu() {
        binding!!.drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun setLanteTixVisible(visible: Boolean) {
        lanteTixVisible = visible
        refreshFeatures()
    }

    fun setPredictorVisible(visible: Boolean) {
        predictorVisible = visible
        refreshFeatures()
    }

    fun setTvChannelsVisible(visible: Boolean) {
        tvChannelsVisible = visible
        refreshFeatures()
    }

    fun onUserSignedOut() {
        refreshUser()
    }
}
