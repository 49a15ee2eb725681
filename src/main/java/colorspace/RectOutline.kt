package colorspace

import geometry.LayoutRect

/**
 * Creates a rectangular outline.
 */
class RectOutline(
    /**
     * The rectangle for this rectangular outline.
     */
    val rect: LayoutRect
) : Outline() {

    /**
     * Returns the stored rect itself.
     */
    override fun getBounds(): LayoutRect = rect

    /**
     * Compares two [RectOutline] objects and returns whether they're equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectOutline) return false
        // Equality and hashCode both rest on rect alone, so they stay consistent.
        if (rect != other.rect) return false
        return true
    }

    override fun hashCode(): Int {
        return rect.hashCode()
    }
}
