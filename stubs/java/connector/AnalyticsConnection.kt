// Stand-in for the Firebase Analytics connector (com.google.firebase:firebase-analytics, not served
// by the Maven registry) through which Crashlytics logs its events.
package connector

import android.os.Bundle

interface AnalyticsConnection {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
