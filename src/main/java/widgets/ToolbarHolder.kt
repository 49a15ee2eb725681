package widgets

import androidx.core.view.MenuHostHelper

/** Toolbar's action-menu item listener: the toolbar it belongs to. */
class ToolbarHolder(@JvmField val owner: Any?)

/** Toolbar as that listener reads it (package-private in the library): its menu host helper. */
class MenuToolbar(@JvmField val J: MenuHostHelper)
