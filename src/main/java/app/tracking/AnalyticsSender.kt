package app.tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one event with its parameters (DispatchTask kind 1) to the app's analytics. */
class AnalyticsSender(private val context: Context, val applicationId: String?) {
    fun logEvent(bundle: Bundle?, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
