package app.threading

import java.util.concurrent.ThreadFactory

/**
 * Creates threads that all carry [threadName] and are daemon threads when [daemon] is set.
 */
class NamedDaemonThreadFactory(
    private val threadName: String,
    private val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        // Every thread gets the same name, so names cannot tell threads apart.
        return Thread(runnable, threadName).apply {
            isDaemon = daemon
        }
    }
}
