package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a handled exception to the crash reporter.
 */
fun recordException(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
}
