/*
 * Puts a fixed gap to the right of each RecyclerView item except the adapter's last one.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Adds right spacing after every item except the last one.
class SpacingItemDecoration(space: Int) : RecyclerView.ItemDecoration() {

    val space: Int

    init {
        this.space = space
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With 5 items, positions 0 to 3 get space and 4 gets none. The adapter must be set, or
        // the !! throws.
        val position: Int = parent.getChildAdapterPosition(view)
        if (position != parent.adapter!!.itemCount - 1)
            outRect.right = space
    }

}
