package app.dispatch2

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.taltanix.bw.R

/**
 * The drawer toggle of the main screen.
 */
class DrawerToggle(activity: Activity, drawerLayout: DrawerLayout) :
    ActionBarDrawerToggle(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close)
