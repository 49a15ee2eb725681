package factories

import com.bumptech.glide.util.pool.FactoryPools
import digests.PoolableDigest
import java.security.MessageDigest

/** Creates pooled objects; kind 7 gives SHA-256 digests for cache keys. */
class IndexedFactory(@JvmField val kind: Int) : FactoryPools.Factory<PoolableDigest> {
    override fun create(): PoolableDigest = PoolableDigest(MessageDigest.getInstance("SHA-256"))
}
