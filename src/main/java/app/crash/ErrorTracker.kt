/*
 * Records objects whose code threw in a weak-keyed set and forwards the error to ErrorReports;
 * isTracked answers whether an object was recorded.
 */
package app.crash

import app.crash.ErrorReports
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers the objects whose code threw and, when enabled, reports the error.
 */
object ErrorTracker {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    val trackedObjects = Collections.newSetFromMap<Any>(WeakHashMap())

    @JvmStatic
    fun report(throwable: Throwable?, o: Any) {
        // While disabled nothing is recorded, so isTracked stays false for objects reported in
        // that state.
        if (!enabled) {
            return
        }
        trackedObjects.add(o)
        if (ErrorReports.isReportingEnabled()) {
            ErrorReports.h(throwable)
            ErrorReports.createReport(throwable, ErrorSource.CrashShield).save()
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {
        return trackedObjects.contains(o)
    }
}
