package app.util

/** List helpers the lineup sorting uses (LineupSortCoroutine). */
object DimensionUtils {
    /** A new ArrayList holding the given items in their order. */
    fun <T> newArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
