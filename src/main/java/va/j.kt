/*
 * Wraps a nullable Throwable and compares by cause; a null cause hashes to 0.
 */
package va

class j(
    @JvmField val a: Throwable?
) : k_2() {
    override fun toString(): String = "Closed($a)"
    override fun equals(other: Any?): Boolean =
        other is j && a == other.a
    override fun hashCode(): Int =
        a.hashCode()
}
