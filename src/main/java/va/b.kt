/*
 * Reads elements from the channel in f in two steps. b() returns or suspends until an element or
 * closure is known and records the outcome in d, then c() hands out that outcome and resets d.
 * Calls must alternate with b() first, because c() fails while d still holds g_2.p. Each attempt
 * takes the next index from e_2.f, splits it by g_2.b into a segment id and a slot, and asks
 * channel.H for that slot's result. When the result is g_2.n, a continuation is stored in e so
 * that a() can reach it later.
 */
package va

import ta.y0_2

class b(
    @JvmField val f: e_2
) : y0_2 {

    /**
     * Forwards to the waiting continuation in e; once e has been cleared, this call does nothing.
     */
    override fun a(p: ya.p_2, index: Int) {
        e?.a(p, index)
    }

    /**
     * Non-null only while b() is waiting on a slot; every path that finishes the wait sets it back
     * to null.
     */
    @JvmField
    var e: ta.g_2? = null

    // Element taken by b() and handed out by c(), or one of the g_2.p / g_2.l markers.
    @JvmField
    var d: Any? = g_2.p

    /**
     * Returns true or false directly when no wait is needed, and otherwise returns the value of
     * c.q().
     */
    fun b(continuation: ca.c_2): Any? {
        // Check for pre-received element
        if (d !== g_2.p && d !== g_2.l) return true
        val channel = f
        // Starts from the segment currently held in e_2.j, then moves forward through channel.l
        // when the index falls in a later segment.
        var segment: m_2 = e_2.j.get(channel) as m_2
        while (true) {
            if (channel.v()) {
                // The channel is closed
                d = g_2.l
                // When channel.m() gives a throwable it is thrown; otherwise false is returned. In
                // both cases d is g_2.l, so a later c() throws f.o().
                return channel.m()?.let { throw it } ?: false
            }
            val globalIndex = e_2.f.getAndIncrement(channel)
            // Example: with g_2.b equal to N, index 2N+3 gives segment id 2 and slot 3.
            val id = globalIndex / g_2.b
            val i = (globalIndex % g_2.b).toInt()
            if (segment.c != id) {
                // A null result from l restarts the loop with a fresh index instead of retrying
                // this one.
                segment = channel.l(id, segment) ?: continue
            }
            val result = channel.H(segment, i, globalIndex, null)
            when {
                result === g_2.m -> {
                    throw IllegalStateException("unreachable")
                }
                result === g_2.o -> {
                    // The slot gave nothing. segment.a() runs only when the index is below
                    // channel.r(), and then the loop takes a new index.
                    if (globalIndex < channel.r()) segment.a()
                }
                result === g_2.n -> {
                    // Wraps the caller's continuation and publishes it in e before the second H
                    // call, which passes this as the waiter.
                    val c = ta.z_2.n(ba.f_2.b(continuation))
                    try {
                        e = c
                        val r = channel.H(segment, i, globalIndex, this)
                        when {
                            r === g_2.m -> {
                                // A result of g_2.m hands the segment and slot to a(), which
                                // forwards them to the continuation in e.
                                a(segment, i)
                            }
                            r === g_2.o -> {
                                if (globalIndex < channel.r()) segment.a()
                                // Reloads the current segment and keeps taking new indices with
                                // this as the waiter, until an element arrives, the code hands off
                                // to a(), or the channel closes.
                                segment = e_2.j.get(channel) as m_2
                                repeat@ while (true) {
                                    if (channel.v()) {
                                        // Closure during this retry resumes c instead of
                                        // returning, because b() will return c.q(). The resume
                                        // passes false, or t5.n_2.j(cause) when a cause exists.
                                        val cont = e!!
                                        e = null
                                        d = g_2.l
                                        val cause = channel.m()
                                        if (cause == null) cont.resumeWith(false) else cont.resumeWith(t5.n_2.j(cause))
                                        break
                                    }
                                    val globalIndex2 = e_2.f.getAndIncrement(channel)
                                    val id2 = globalIndex2 / g_2.b
                                    val i2 = (globalIndex2 % g_2.b).toInt()
                                    if (segment.c != id2) {
                                        segment = channel.l(id2, segment) ?: continue@repeat
                                    }
                                    val r = channel.H(segment, i2, globalIndex2, this)
                                    when {
                                        r === g_2.m -> {
                                            a(segment, i2)
                                            break@repeat
                                        }
                                        r === g_2.o -> {
                                            if (globalIndex2 < channel.r()) segment.a()
                                            continue@repeat
                                        }
                                        r === g_2.n -> {
                                            throw IllegalStateException("unexpected")
                                        }
                                        else -> {
                                            // Resumed with element -- update state
                                            segment.a()
                                            // Stores the element, clears e, and completes c with
                                            // true.
                                            d = r
                                            e = null
                                            c.i(true, null)
                                            break@repeat
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Rendezvous -- update state
                                segment.a()
                                d = r
                                e = null
                                c.i(true, null)
                            }
                        }
                    } catch (t: Throwable) {
                        // Any exception calls c.y() on the wrapped continuation before it is
                        // rethrown.
                        c.y()
                        throw t
                    }
                    return c.q()
                }
                else -> {
                    // Rendezvous with sender
                    segment.a()
                    // An element was found without waiting, so it is stored in d and true is
                    // returned at once.
                    d = result
                    return true
                }
            }
        }
    }

    /**
     * Returns what b() stored and resets d to g_2.p, so a second call without b() raises an error.
     * A stored g_2.l throws f.o() instead.
     */
    fun c(): Any? =
        if (d === g_2.p) error("`hasNext()` has not been invoked")
        else {
            val result = d
            d = g_2.p
            if (result === g_2.l) throw f.o()
            result
        }
}
