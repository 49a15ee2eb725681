// Stand-in for Firebase's component provider (com.google.firebase:firebase-components, not served by
// the Maven registry).
package inject

fun interface LazyProvider<T> {
    fun get(): T
}
