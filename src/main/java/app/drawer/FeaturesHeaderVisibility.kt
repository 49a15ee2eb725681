/*
 * Shows or hides the title view inside the drawer's form layout. Hiding uses GONE, so the header
 * also gives up its layout space.
 */
package app.drawer

import android.view.View
import app.ui.binding.DrawerBinding
import app.ui.binding2.FormLayoutBinding
import app.ui3.DrawerComponent

internal class FeaturesHeaderVisibility(
    private val owner: DrawerComponent,
    private val visible: Boolean
) {

    fun update() {
        val view = ((owner.binding as DrawerBinding).compDrawer as FormLayoutBinding).titleView

        view.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
