// Stand-in for Firebase Crashlytics' stack-trace trimming strategy (com.google.firebase:firebase-
// crashlytics, not served by the Maven registry).
package stacktrace

interface StackTraceTrimmer {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
