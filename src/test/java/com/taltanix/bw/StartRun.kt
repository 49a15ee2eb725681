package com.taltanix.bw

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command of the README (runs only with -Dbw.start): sets up the device's part (DeviceHost:
 * the backend stand-in, Play services, the push token, WorkManager running scheduled work), starts
 * the app from the manifest's launcher as Android does, follows the activities it opens until the
 * splash has finished, prints which activity and screen show and writes a PNG of the window to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        assumeTrue("start command only: -Dbw.start", System.getProperty("bw.start") != null)
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates no manifest providers by itself; Android creates them at start.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The backend stand-in, and what a device has: Play services, the push token, scheduled work run.
        DeviceHost.setUp(app)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcherName = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name
        println("launcher: $launcherName")
        var intent = launcher.setClassName(app, launcherName)
        var activity: Activity = start(intent)

        // The splash moves on after its remote config fetch, at the latest after 10 s.
        val deadline = System.currentTimeMillis() + 60_000
        for (second in 1..20) {
            // A second of real time with each of the looper's, as on a device: WorkManager times
            // scheduled work by the real clock.
            Thread.sleep(1_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(app).nextStartedActivity ?: continue
            println("opened: ${next.component?.className ?: next}")
            // An intent for another app (no component of this app) is shown by that app: stay here.
            if (next.component == null) continue
            intent = next
            activity = start(intent)
            if (System.currentTimeMillis() > deadline) break
        }
        shadowOf(Looper.getMainLooper()).idle()

        println("activity: ${activity.javaClass.name}")
        println("screen: ${screens(activity).joinToString(" > ")}")

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("window: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The fragments that show, outermost first: each level's primary fragment, else its last added
     * visible one that is resumed (a pager keeps the pages beside the current one visible, but
     * resumes only the page it shows), else its last added visible one.
     */
    private fun screens(activity: Activity): List<String> {
        val names = mutableListOf<String>()
        var fragments = (activity as? FragmentActivity)?.supportFragmentManager
        while (fragments != null) {
            val shown: Fragment = fragments.primaryNavigationFragment
                ?: fragments.fragments.lastOrNull { it.isVisible && it.isResumed }
                ?: fragments.fragments.lastOrNull { it.isVisible } ?: break
            names += shown.javaClass.simpleName
            fragments = shown.childFragmentManager
        }
        return names
    }
}
