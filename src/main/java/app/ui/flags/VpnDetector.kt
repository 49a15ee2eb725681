/*
 * Asks the connectivity service for the active network's capabilities and reports whether they
 * include the VPN transport.
 */
package app.ui.flags

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.config.AppConfig

/**
 * Whether the active network goes through a VPN.
 */
object VpnDetector {

    fun isDetected(): Boolean {
        val manager = AppConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
        // No active network, or no capabilities for it, counts as no VPN.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
