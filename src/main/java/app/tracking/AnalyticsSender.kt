package app.tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs one app event with its parameters (DispatchTask kind 1) to the app's analytics, for the
 * app id given (null: the app's own).
 */
class AnalyticsSender(private val context: Context, val applicationId: String?) {
    fun logEvent(bundle: Bundle?, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
