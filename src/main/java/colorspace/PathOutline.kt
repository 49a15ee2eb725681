/*
 * Outline backed by a MatchClickListener path: getBounds reuses the wrapper's RectF, fills it with
 * the path's computed bounds and copies them into a new LayoutRect.
 */
package colorspace

import android.graphics.RectF
import geometry.LayoutRect

class PathOutline(val path: MatchClickListener) : Outline() {

    override fun getBounds(): LayoutRect {
        if (path.rectF == null) path.rectF = RectF()
        val bounds = path.rectF!!
        path.path.computeBounds(bounds, true)
        return LayoutRect(
            left = bounds.left,
            top = bounds.top,
            right = bounds.right,
            bottom = bounds.bottom
        )
    }
}
