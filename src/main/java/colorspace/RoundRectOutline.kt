package colorspace

import geometry.LayoutRect
import geometry.RoundRect
import shape.RoundRectUtils

/**
 * Creates a rounded rectangular outline.
 */
class RoundRectOutline(
    /**
     * The round rect for this round rect outline.
     */
    val roundRect: RoundRect
) : Outline() {

    /**
     * Path built from the round rect when it is not simple; null otherwise.
     */
    val path: MatchClickListener? = if (RoundRectUtils.isSimple(roundRect)) {
        // Simple round rects get no path; users of path must handle null.
        null
    } else {
        // Built once at construction, so getBounds and equals never touch it.
        Brush.createPath()
            .also { PathOperations.addRoundRect(it, roundRect) }
    }

    override fun getBounds(): LayoutRect =
        LayoutRect(
            left = roundRect.left,
            top = roundRect.top,
            right = roundRect.right,
            bottom = roundRect.bottom
        )

    /**
     * Compares two [RoundRectOutline] objects and returns whether they're equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRectOutline) return false
        // path is left out of equality because it is derived from roundRect.
        if (roundRect != other.roundRect) return false
        return true
    }

    override fun hashCode(): Int {
        return roundRect.hashCode()
    }
}
