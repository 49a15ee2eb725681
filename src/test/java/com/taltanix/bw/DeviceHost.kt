package com.taltanix.bw

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.notification.AppPreferences
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.taltanix.bw.service.MessageService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The parts of a device that the app leans on and Robolectric lacks, for the tests and the start
 * command (StartRun): the Play Store and Play services packages as a device has them (signed with
 * the certificate that Play services' own check expects), WorkManager running the app's scheduled
 * work in the app's default process on a validated network, and Play services' messaging handing
 * the app its push token.
 * Starts the backend stand-in, which answers the push server.
 */
object DeviceHost {

    fun setUp(app: Application) {
        BackendStandIn.start()
        installPlayServices(app)
        // WorkManager runs work only in the app's default process: as on a device, the process and
        // the app's ApplicationInfo are named after its package.
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        // A connected network is a validated one, which WorkManager's network constraint asks for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // A WorkManager of this application, from the app's configuration (one made in an earlier
        // test would still hold that test's application).
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration))
        // The push token, as Play services' messaging gives it to the app's messaging service.
        Robolectric.buildService(MessageService::class.java).create().get().onNewToken("device-push-token")
        idleUntil { AppPreferences.getBoolean("validTokenKey") }
    }

    /** Drops this test's WorkManager, so later tests get the one the app starts by itself. */
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Runs the main looper until [done], at most [seconds] seconds of real time, moving its clock on
     * by [step] each 100 ms (with a zero step, delayed tasks such as scheduled work wait).
     */
    fun idleUntil(seconds: Long = 20, step: Duration = Duration.ofMillis(100), done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            if (System.currentTimeMillis() > until) return false
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(step)
        }
        return true
    }

    private fun installPlayServices(app: Application) {
        // Play services' signing certificate: the first of the certificates its library checks
        // the Play Store and Play services packages against.
        val certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza")
            .apply { isAccessible = true }.get(null) as Array<*>
        val certificate = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf")
            .apply { isAccessible = true }.invoke(certificates[0]) as ByteArray
        for (name in listOf("com.android.vending", "com.google.android.gms")) {
            val info = PackageInfo()
            info.packageName = name
            @Suppress("DEPRECATION")
            info.versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            info.longVersionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
            @Suppress("DEPRECATION")
            info.signatures = arrayOf(Signature(certificate))
            info.applicationInfo = ApplicationInfo().apply { packageName = name; flags = ApplicationInfo.FLAG_SYSTEM }
            shadowOf(app.packageManager).installPackage(info)
        }
    }
}
