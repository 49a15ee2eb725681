package util

/** Hears a pager's scroll state, page and scroll offset. */
interface ColorSpaceUtils {
    fun onStateChanged(state: Int)

    fun onItemChanged(position: Int)

    fun onScrolled(position: Int, offset: Float)
}

/** Marks a callback of a material button. */
interface ButtonCallbacks
