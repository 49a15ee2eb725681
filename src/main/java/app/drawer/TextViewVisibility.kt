/*
 * Toggles a nullable TextView between VISIBLE and INVISIBLE, so hidden badges keep their layout
 * space; a null view is ignored.
 */
package app.drawer

import android.view.View
import android.widget.TextView

internal class TextViewVisibility(
    private val view: TextView?,
    private val visible: Boolean
) {

    fun update() {
        view?.let {
            it.visibility = if (visible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }
}
