package menu

import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder

/**
 * AppCompat's delegate as its action-menu presenter callback reads it (package-private in the
 * library): its window, whose callback hears sub-menus open, and the close check of an action
 * menu.
 */
abstract class MenuDelegate(@JvmField val o: Window) {
    abstract fun u(menu: MenuBuilder)
}

/**
 * ActionMenuView's callbacks as its menu-builder callback reads them (package-private in the
 * library): the menu-builder callback and the item-click listener.
 */
class ActionMenuCallbacks(@JvmField val x: MenuBuilder.Callback?, @JvmField val C: Any?)
