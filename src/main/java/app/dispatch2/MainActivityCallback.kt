/*
 * Reacts to values the main activity observes, with one instance per handled value and its fixed
 * action number. Each call casts the incoming value to the type its action expects, then updates
 * the shared MatchNavigator and UserSession state or the activity's views. A login triggers
 * navigation to the match screen, menu actions toggle the drawer, calendar or search, and menu
 * states pick the active fragment. An action outside 0–2 writes the value into the menu footer. A
 * value of the wrong type makes the cast throw.
 */
package app.dispatch2

import androidx.drawerlayout.widget.DrawerLayout
import app.core.MatchNavigator
import app.core.UserSession
import app.ui.binding2.InfoBinding
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.taltanix.bw.data.enums.MenuActionEnum
import com.taltanix.bw.data.enums.MenuStateEnum

/**
 * Callback used by [com.taltanix.bw.ui.activity.MainActivity]; [action] selects
 * which observed value is handled.
 */
class MainActivityCallback(val activity: com.taltanix.bw.ui.activity.MainActivity, val action: Int) : (Any?) -> Unit {
    /**
     * The action value selects the handler: 0 handles login, 1 a menu action, 2 a menu state, and
     * any other value the live count of the bottom menu.
     */
    override fun invoke(p1: Any?) {
        when (action) {
            // The string is only cast, never read, so any arriving value runs the login steps: set
            // the session flag, close the drawer menu, then navigate to the match destination.
            0 -> { val loggedIn = p1 as String
                val v = activity
                UserSession.isLoggedIn = true
                v.drawerComponent.closeMenu()
                MatchNavigator.navigate(com.taltanix.bw.R.id.match, null, null) }
            // The nullable cast lets a null event through to the check below, where it is ignored
            // and nothing changes.
            1 -> { val event = p1 as MenuActionEnum?
                val v = activity
                if (event != null) {
                    when (event) {
                        // GravityCompat.START opens the drawer from the layout-direction start
                        // edge, so it is the left edge in left-to-right locales.
                        MenuActionEnum.DRAWER -> { v.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START) }
                        // The calendar is hidden before the search screen is shown, so it does not
                        // stay visible over the search results.
                        MenuActionEnum.SEARCH -> {
                            v.binding.calendarLayout.visibility = android.view.View.GONE
                            app.notification.AnalyticsWrapper.trackEventWithValue(com.mivenix.favourites.data.enums.Event.BUTTON, "toolbar_search")
                            MatchNavigator.navigate(com.taltanix.bw.R.id.searchFragment, null, null)
                        }
                        MenuActionEnum.CALENDAR_OPEN -> {
                            app.notification.AnalyticsWrapper.trackRawEvent("calendar_open")
                            v.binding.calendarLayout.visibility = android.view.View.VISIBLE
                        }
                        MenuActionEnum.CALENDAR_CLOSE -> {
                            v.binding.calendarLayout.visibility = android.view.View.GONE
                        }
                        // BACK leaves the views alone and only pops the navigator's back stack.
                        MenuActionEnum.BACK -> { MatchNavigator.popBackStack() }
                    }
                } }
            // In each branch the active fragment is assigned before updateMenuColors is called,
            // and states without a branch change neither.
            2 -> { val state = p1 as MenuStateEnum?
                val v = activity
                if (state != null) {
                    when (state) {
                        MenuStateEnum.SCORES -> { MatchNavigator.activeFragment = ActiveFragmentEnum.SCORES
                            v.updateMenuColors() }
                        MenuStateEnum.LIVE -> { MatchNavigator.activeFragment = ActiveFragmentEnum.LIVE
                            v.updateMenuColors() }
                        MenuStateEnum.MY_GAMES -> { MatchNavigator.activeFragment = ActiveFragmentEnum.FAVOURITES_GAMES
                            v.updateMenuColors() }
                        MenuStateEnum.FAVOURITES -> { MatchNavigator.activeFragment = ActiveFragmentEnum.FAVOURITES
                            v.updateMenuColors() }
                        MenuStateEnum.MEDIA -> { MatchNavigator.activeFragment = ActiveFragmentEnum.MEDIA
                            v.updateMenuColors() }
                        else -> {}
                    }
                } }
            else -> { val text = p1 as String?
                val v = activity
                // The footer takes the text as given, and its length decides visibility: "" hides
                // the footer and "3" shows it.
                val footerView = (v.binding.compMenu as InfoBinding).footerStatus
                footerView.text = text
                (v.binding.compMenu as InfoBinding).footerStatus.visibility =
                    if (text!!.length > 0) android.view.View.VISIBLE else android.view.View.GONE }
        }
    }
}
