/*
 * Handles taps on navigation drawer entries, with one listener per entry chosen by the integer
 * action given at construction. Each branch follows a similar path: optionally record a preference
 * marker or an analytics event, navigate through MatchNavigator or clear session state, and then
 * close the drawer through the DrawerComponent's binding. Some branches also hide an entry on the
 * owning component. The binding is cast to DrawerBinding on every tap, so the component must hold
 * that binding type whenever a tap arrives.
 */
package app.drawer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import org.greenrobot.eventbus.EventBus
import app.core.MatchNavigator
import app.core.UserSession
import app.features.PredictorRegisterListener
import app.features.registerUser
import app.notification.AnalyticsWrapper
import app.notification.AppPreferences
import app.ui.binding.DrawerBinding
import app.ui3.DrawerComponent
import app.settings.config
import app.remoteconfig2.RemoteConfigs
import com.taltanix.bw.R
import com.taltanix.bw.root.data.models.bus.BusEventOnUserChanged
import com.taltanix.bw.ui.activity.MainActivity
import com.taltanix.bw.ui.fragment.settings.LanguageSettingsFragment
import com.mivenix.favourites.data.enums.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The action value selects the branch in onClick. Values 0 to 16 have their own handling, and any
 * other value falls through to the feedback branch.
 */
internal class DrawerClickListener(
    private val fragment: DrawerComponent,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            // ================= FEATURES =================

            0 -> {
                // Stores a marker under the same key and value before navigating. The betting tips
                // entry is then hidden on the component through setLanteTixVisible(false).
                AppPreferences.putString("BETTING_TIPS", "BETTING_TIPS")

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_features_betting_tips")

                MatchNavigator.navigate(R.id.bettingTipsMatchesFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
                fragment.setLanteTixVisible(false)
            }

            1 -> {
                val countryCode = config().countryCode
                // A missing country code is saved as the literal text "null" rather than as a null
                // value, so the preference always holds a string after this tap.
                AppPreferences.putString("DRAWER_BETWAY_PREDICTOR", countryCode?.toString() ?: "null")

                val listener = PredictorRegisterListener()
                // Registration runs in GlobalScope on the IO dispatcher and is not awaited, so the
                // drawer closes and the predictor entry is hidden right away. The coroutine is not
                // tied to the component's lifecycle and keeps running after the component is gone.
                GlobalScope.launch(Dispatchers.IO) {
                    registerUser(listener)
                }

                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
                fragment.setPredictorVisible(false)
            }

            2 -> {
                AppPreferences.putString("TV_CHANNELS", "TV_CHANNELS")

                AnalyticsWrapper.trackEventWithValue(
                    Event.BUTTON,
                    "drawer_features_live_on_tv"
                )
                MatchNavigator.navigate(R.id.tvChannelsFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
                fragment.setTvChannelsVisible(false)
            }

            // Closes the drawer without navigating or tracking anything.
            3 -> {
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            4 -> {
                MatchNavigator.showHome()
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            5 -> {
                MatchNavigator.navigate(R.id.helpFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            // ================= LOGOUT =================

            6, 7, 8 -> {
                // Actions 6, 7 and 8 all sign out the same way. Both in-memory session fields and
                // the three stored token keys are cleared before the change is broadcast.
                UserSession.userAlias = null
                UserSession.accessToken = null
                AppPreferences.putString("USER_ALIAS_KEY", null)
                AppPreferences.putString("USER_ACCESS_TOKEN_KEY", null)
                AppPreferences.putString("USER_REFRESH_TOKEN_KEY", null)

                // Posts to the default EventBus with UserSession as the source class and both
                // flags set to false. Closing the drawer and calling onUserSignedOut happen after
                // this post.
                EventBus.getDefault().post(
                    BusEventOnUserChanged(
                        UserSession::class.java,
                        false,
                        false
                    )
                )
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
                fragment.onUserSignedOut()
            }

            // ================= SETTINGS =================

            9 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_settings_notifications")

                MatchNavigator.navigate(R.id.notificationMatchFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            10 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_settings_language")
                // The language entry records two events: the generic drawer button event and the
                // language screen's own opened event.
                LanguageSettingsFragment.trackLanguage("language_opened")

                MatchNavigator.navigate(R.id.languageSettingsFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            11 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_settings_sport_order")

                MatchNavigator.navigate(R.id.sportSortingFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            12 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_settings_odds_display")

                MatchNavigator.navigate(R.id.oddSettingsFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            13 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_settings_team_ordering")

                MatchNavigator.navigate(R.id.changeTeamsOrderingFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            // ================= INFO =================

            14 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_info_about")

                MatchNavigator.navigate(R.id.aboutFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            15 -> {
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_info_privacy")

                MatchNavigator.navigate(R.id.privacyPolicyFragment, null, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            16 -> {
                // This unchecked cast throws if the component's activity is null or is not a
                // MainActivity, and it runs before any tracking.
                val activity = fragment.activity as MainActivity

                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_info_share")

                // Any exception while building or starting the share intent is caught, so the
                // drawer still closes even when no app can handle ACTION_SEND.
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND

                    // The shared text is the localized recommendation string followed by a newline
                    // and the store listing address.
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        activity.getString(R.string.app_to_recommend) +
                            "\n https://play.google.com/store/apps/details?id=com.example.scores.android"
                    )

                    sendIntent.type = "text/plain"
                    activity.startActivity(sendIntent)
                } catch (e: Exception) {
                    checkNotNull(e)
                }

                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }

            else -> {
                // Any action outside 0 to 16, including negative values, lands here. It opens the
                // feedback screen and passes the feedback address from remote config under
                // ARG_URL.
                AnalyticsWrapper.trackEventWithValue(Event.BUTTON, "drawer_info_feedback")

                val bundle = Bundle()
                bundle.putString("ARG_URL", RemoteConfigs.getFeedbackUrl())
                MatchNavigator.navigate(R.id.feedbackFragment, bundle, null)
                ((fragment.binding as DrawerBinding).drawerLayout as DrawerLayout).closeDrawers()
            }
        }
    }

}
