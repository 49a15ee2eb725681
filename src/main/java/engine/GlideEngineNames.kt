package engine

import com.bumptech.glide.load.engine.Resource

/** Glide's resource, untyped. */
typealias DataResource = Resource<Any?>

/** Hears that a load job finished or was cancelled (package-private in Glide). */
interface JobListener

/**
 * Glide's engine-job factory (package-private in Glide): the executors and listeners every new
 * load job is given, and the pool jobs are taken from.
 */
class JobFactory(
    @JvmField val diskExecutor: Any?,
    @JvmField val sourceExecutor: Any?,
    @JvmField val unlimitedExecutor: Any?,
    @JvmField val animationExecutor: Any?,
    @JvmField val jobListener: JobListener,
    @JvmField val resourceListener: JobListener,
    @JvmField val pool: Any?,
)
