package tracing

/**
 * Marks the start of a traced task; [impl] is the tracer in use, which records nothing unless
 * tracing is turned on.
 */
object TraceLog {
    class Impl {
        var enabled = false
        fun startTask() {}
    }

    @JvmField
    val impl = Impl()

    @JvmStatic
    fun begin() {
        if (impl.enabled) impl.startTask()
    }
}
