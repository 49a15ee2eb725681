/*
 * Wraps any value with value equality. toString prints a wrapped j as itself and anything else as
 * Value(...).
 */
package va

class l_2(
    @JvmField val a: Any?
) {
    override fun equals(other: Any?): Boolean =
        other is l_2 && a == other.a
    override fun hashCode(): Int =
        a.hashCode()
    override fun toString(): String = when (a) {
        is j -> a.toString()
        else -> "Value($a)"
    }

    companion object {
        @JvmField
        val b = k_2()
    }
}
