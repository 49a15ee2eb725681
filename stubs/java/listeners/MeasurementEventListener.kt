// Stand-in for the measurement SDK's event listener (com.google.android.gms:play-services-
// measurement-api, not served by the Maven registry).
package listeners

import android.os.Bundle

interface MeasurementEventListener {
    fun onEvent(origin: String, name: String, params: Bundle?, timestamp: Long)
}
