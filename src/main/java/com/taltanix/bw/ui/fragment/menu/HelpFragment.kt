package com.taltanix.bw.ui.fragment.menu

import com.taltanix.bw.R
import com.mivenix.favourites.data.enums.Screen

/** The signed-in user row (R.id.helpFragment): how to use the app. */
class HelpFragment : InfoPageFragment(Screen.MENU_ALL, R.string.help_title, R.string.help_text)
