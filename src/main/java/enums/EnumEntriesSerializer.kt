/*
 * Serialized form of EnumEntriesList: keeps only the enum class, and when read back passes its
 * constants to OddsUtils.toEnumEntries.
 */
package enums

import java.io.Serializable

import app.util3.OddsUtils

class EnumEntriesSerializer(entries: Array<out Enum<*>>) : Serializable {
    @JvmField
    val enumClass: Class<*> = entries.javaClass.componentType!!

    @Suppress("UNCHECKED_CAST")
    private fun readResolve(): Any = OddsUtils.toEnumEntries(enumClass.enumConstants as Array<Enum<*>>)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
