// Stand-in for Firebase Crashlytics' analytics event receiver (com.google.firebase:firebase-
// crashlytics, not served by the Maven registry).
package events

import android.os.Bundle

interface EventReceiver {
    fun onEvent(params: Bundle?)
}
