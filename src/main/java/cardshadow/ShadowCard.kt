package cardshadow

import android.graphics.Rect
import android.view.View

/**
 * CardView as its shadow delegate reads it (package-private in androidx.cardview): the shadow
 * bounds, the content padding, and the padding set on the card itself.
 */
class ShadowCard(@JvmField val view: View) {
    @JvmField val g = Rect()
    @JvmField val f = Rect()

    companion object {
        /** Sets the card's own padding (shadow plus content padding). */
        @JvmStatic
        fun a(card: ShadowCard, left: Int, top: Int, right: Int, bottom: Int) {
            card.view.setPadding(left, top, right, bottom)
        }
    }
}
