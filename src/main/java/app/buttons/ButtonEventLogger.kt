package app.buttons

import android.os.Bundle
import app.config.AppConfig
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a button's event with its label (DispatchTask kind 10) to the app's analytics; the
 * feature values, when given, go with it.
 */
object ButtonEventLogger {
    @JvmStatic
    fun logEvent(eventName: String, buttonText: String, vararg features: Float) {
        val params = Bundle()
        params.putString("button_text", buttonText)
        if (features.isNotEmpty()) params.putFloatArray("dense", features)
        FirebaseAnalytics.getInstance(AppConfig.context).logEvent(eventName, params)
    }
}
