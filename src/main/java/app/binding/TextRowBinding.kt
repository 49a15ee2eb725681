package app.binding

import android.view.View
import i2.a_2

/**
 * A binding of one text view in its root, as the lists build it by hand: the matches list's date
 * row (kind 25: the LinearLayout root and its date text) and the spinner menu's title (kind 26:
 * the text view is its own root). e is the root, f the text view.
 */
class TextRowBinding(@JvmField val kind: Int, @JvmField val e: View, @JvmField val f: View, flag: Boolean) : a_2 {
    override fun getRoot(): View = e
}
