/*
 * A two-argument function object that builds an m_2 from a numeric id and a previous m_2. It
 * passes on the previous segment's e and 0 for pointers, and d is the shared instance.
 */
package va

class f_2(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    kotlin.jvm.internal.i_2(i, c, s, s1, i1), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val longValue = (o as Number).toLong()
        val prev = o1 as m_2
        // A previous m_2 with a null e throws here.
        val channel = prev.e!!
        return m_2(longValue, prev, channel, 0)
    }

    companion object {
        @JvmField
        val d = f_2(
            2, g_2::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}
