package statebuffer

/** The buffered states of a state list. */
class StateBuffer {
    @JvmField val values = ArrayList<Any?>()
}
