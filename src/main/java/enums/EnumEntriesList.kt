/*
 * A read-only list over an enum's values array that also serves as its EnumEntries. Lookups use an
 * element's ordinal instead of scanning, and Java serialization writes an EnumEntriesSerializer in
 * its place.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package enums

import java.io.Serializable

import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

class EnumEntriesList<T : Enum<T>>(@JvmField val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>,
    Serializable {

    override val size get() = entries.size

    override operator fun contains(element: T): Boolean {
        // An element only matches when the array holds it at its own ordinal
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) == element
    }

    override fun get(index: Int): T {
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    /**
     * Only the slot at the element's ordinal is checked, so lastIndexOf returns the same result.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    private fun writeReplace(): Any {
        return EnumEntriesSerializer(entries)
    }
}
