package connection

import com.google.android.gms.common.ConnectionResult

/** Told the result of binding to a Google Play service. */
interface ButtonClickListener {
    fun onConnectionResult(connectionResult: ConnectionResult)
}
