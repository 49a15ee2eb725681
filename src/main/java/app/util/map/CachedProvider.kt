package app.util.map

import providers.ValueProvider

/**
 * Wraps a provider so that it is asked once: the first [ValueProvider.get] stores its value
 * (null included) and later calls return it. Safe to share between threads.
 */
object CachedProvider {
    fun wrap(provider: ValueProvider): ValueProvider {
        if (provider is Cached) return provider
        return Cached(provider)
    }

    private class Cached(private var provider: ValueProvider?) : ValueProvider {
        @Volatile
        private var done = false
        private var value: Any? = null

        override fun get(): Any? {
            if (!done) {
                synchronized(this) {
                    if (!done) {
                        value = provider!!.get()
                        done = true
                        provider = null
                    }
                }
            }
            return value
        }
    }
}
