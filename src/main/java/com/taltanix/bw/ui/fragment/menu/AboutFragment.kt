package com.taltanix.bw.ui.fragment.menu

import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Screen

/** The drawer's about row (R.id.aboutFragment): what the app is. */
class AboutFragment : InfoPageFragment(Screen.MENU_ABOUT, R.string.drawer_about, R.string.about_text)
