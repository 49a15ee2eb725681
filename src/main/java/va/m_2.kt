/*
 * Stores per-slot data for one numbered segment in a single AtomicReferenceArray. Each slot uses
 * two entries: one for an element, written by m(), and one for a state, read by k() and changed by
 * j() and n(). g() clears a slot in a CAS loop. A state that is y0_2 or v_2 is swapped for g_2.j
 * on the sender side or g_2.k otherwise, then the element is cleared and l() is called. States
 * g_2.g and g_2.f keep the loop spinning, and the other listed states return unchanged.
 */
package va

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import ta.y0_2

class m_2(
    id: Long,
    prev: m_2?,
    @JvmField val e: e_2?,
    pointers: Int
) : ya.p_2(id, prev, pointers) {
    /**
     * Slot i uses entry 2i for the element and entry 2i+1 for the state, hence twice f() entries.
     */
    @JvmField
    val f = AtomicReferenceArray<Any?>(2 * f())

    override fun f(): Int = g_2.b

    @Suppress("NOTHING_TO_INLINE")
    inline fun k(index: Int): Any? = f.get(index * 2 + 1)

    /**
     * Retries only while the state still equals expected, so a spurious CAS failure is retried.
     * Returns false once another value has replaced it.
     */
    fun j(index: Int, expected: Any?, value: Any?): Boolean {
        val i = index * 2 + 1
        while (!f.compareAndSet(i, expected, value)) {
            if (f.get(i) !== expected) return false
        }
        return true
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun m(index: Int, value: Any?) {
        f.set(index * 2, value)
    }

    fun n(index: Int, value: R5.a_2) {
        f.set(index * 2 + 1, value)
    }

    fun l(index: Int, interruptedSender: Boolean) {
        // Passes the global index c * g_2.b + index to e.J. For example, id 3 and slot 5 give
        // 3·g_2.b + 5.
        if (interruptedSender) e!!.J(c * g_2.b + index)
        h()
    }

    override fun g(index: Int, context: CoroutineContext) {
        var i = index
        // An index of at least g_2.b marks the sender side. For example, g_2.b + 4 means sender
        // slot 4.
        val isSender = i >= g_2.b
        if (isSender) i -= g_2.b
        f.get(i * 2)
        while (true) { // CAS loop
            val state = k(i)
            when {
                state is y0_2 || state is v_2 -> {
                    // Only the caller whose CAS succeeds clears the element and calls l(). A
                    // failed CAS loops and re-reads the state.
                    if (j(i, state, if (isSender) g_2.j else g_2.k)) {
                        m(i, null)
                        l(i, !isSender)
                        if (isSender) e!!
                        return
                    }
                }
                state === g_2.j || state === g_2.k -> {
                    m(i, null)
                    if (isSender) e!!
                    return
                }
                // These states are waited out by spinning until the slot changes.
                state === g_2.g || state === g_2.f -> continue
                state === g_2.i -> return
                state === g_2.d -> return
                state === g_2.l -> return
                else -> error("unexpected state: $state")
            }
        }
    }
}
