package cache

/** An in-memory store of values by key. */
class MemoryStore {
    @JvmField val values = HashMap<Any?, Any?>()
}
