// Stand-in for Firebase Crashlytics' time provider (com.google.firebase:firebase-crashlytics, not
// served by the Maven registry).
package clock

interface TimeProvider {
    fun currentTimeMillis(): Long
}
