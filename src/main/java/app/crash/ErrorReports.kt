package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Where ErrorTracker.report hands an error once reporting is on: the switch (off; nothing in the
 * app turns it on), the crash log line and the saved crash report.
 */
object ErrorReports {
    @JvmField
    var reportingEnabled = false

    @JvmStatic
    fun isReportingEnabled(): Boolean = reportingEnabled

    @JvmStatic
    fun h(throwable: Throwable?) {
        FirebaseCrashlytics.getInstance().log("caught: $throwable")
    }

    @JvmStatic
    fun createReport(throwable: Throwable?, source: ErrorSource) = Report(throwable, source)

    class Report(private val throwable: Throwable?, val source: ErrorSource) {
        fun save() {
            throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}

/** What caught the error. */
enum class ErrorSource { CrashShield }
