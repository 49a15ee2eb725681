package pools

import androidx.core.util.Pools

/** A pool of reusable objects, untyped. */
typealias ObjectPool = Pools.Pool<Any?>
