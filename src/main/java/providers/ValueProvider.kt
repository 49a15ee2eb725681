package providers

/** Supplies a value on each call to [get]. */
fun interface ValueProvider {
    fun get(): Any?
}
