package insets

import java.util.WeakHashMap

/**
 * AppBarLayout as its window-insets listener reads it (private in the material library): the
 * insets last applied, the status-bar foreground, and its view calls.
 */
interface InsetsAppBar {
    var j: Any?

    val y: Any?

    fun getFitsSystemWindows(): Boolean

    fun getTopInset(): Int

    fun setWillNotDraw(willNotDraw: Boolean)

    fun requestLayout()
}

/** ViewCompat's registry of per-view helpers (private in androidx.core). */
object ViewSupport {
    @JvmField val registry = WeakHashMap<Any?, Any?>()
}
