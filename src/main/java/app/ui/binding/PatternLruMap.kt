package app.ui.binding

import java.util.regex.Pattern

/**
 * Patterns by regex, dropping the least recently used one past the capacity the initial size was
 * worked out from (134 = 100 * 4 / 3 + 1 holds 100).
 */
class PatternLruMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<String, Pattern>(initialCapacity, loadFactor, accessOrder) {

    private val maxSize = (initialCapacity - 1) * 3 / 4 + 1

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pattern>?): Boolean =
        size > maxSize
}
