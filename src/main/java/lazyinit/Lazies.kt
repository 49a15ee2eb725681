package lazyinit

/** A lazily created value with the given thread-safety mode. */
object Lazies {
    @JvmStatic
    fun create(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = lazy(mode, initializer)
}
