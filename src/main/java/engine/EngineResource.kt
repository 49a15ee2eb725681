package engine

import com.bumptech.glide.load.Key
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ThreadFactory

/**
 * Glide's engine internals (package-private in Glide) as SubscriptionDao's active-resource members
 * (activate, cleanupReference) use them: a resource held by the engine, the listener told when one
 * is released, the weak reference kept per key and the factory of the clean-up thread.
 */
class EngineResource(
    val resource: Any?,
    val isMemoryCacheable: Boolean,
    val isRecyclable: Boolean,
    val key: Key?,
    val listener: ResourceListener,
)

interface ResourceListener {
    fun onResourceReleased(key: Key?, resource: EngineResource)
}

class ResourceWeakReference(
    @JvmField val key: Key?,
    referent: EngineResource?,
    queue: ReferenceQueue<Any?>,
) : WeakReference<EngineResource>(referent, queue) {
    @JvmField val isCacheable: Boolean = referent?.isMemoryCacheable ?: false
    @JvmField var resource: Any? = if (referent != null && isCacheable) referent.resource else null
}

/** Makes the background thread that waits on the reference queue. */
class EngineThreadFactory(private val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread({
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }, "glide-active-resources")
}
