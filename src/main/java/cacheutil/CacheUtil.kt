package cacheutil

import androidx.core.util.Pools
import com.bumptech.glide.util.LruCache

/** Glide's LRU cache, untyped. */
typealias LruCacheMap = LruCache<Any?, Any?>

/** A pool of reusable objects, untyped. */
typealias DigestPool = Pools.Pool<Any?>

/** Lower-case hex digits and the shared buffer a SHA-256 digest (32 bytes, 64 digits) is written into. */
object HexChars {
    @JvmField val digits = "0123456789abcdef".toCharArray()
    @JvmField val buffer = CharArray(64)
}
