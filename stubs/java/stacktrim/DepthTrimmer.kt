// Stand-in for Firebase Crashlytics' middle-out trimming (com.google.firebase:firebase-crashlytics,
// not served by the Maven registry): a trace over 1024 frames keeps its first and last 512.
package stacktrim

import stacktrace.StackTraceTrimmer

class DepthTrimmer(@JvmField val kind: Int) : StackTraceTrimmer {
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= MAX_DEPTH) {
            return elements
        }
        val head = MAX_DEPTH / 2
        val tail = MAX_DEPTH - head
        return elements.copyOfRange(0, head) + elements.copyOfRange(elements.size - tail, elements.size)
    }

    private companion object {
        const val MAX_DEPTH = 1024
    }
}
