package com.taltanix.bw.app

import android.content.Intent
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import app.config.AppConfig
import com.mivenix.favourites.FavouritesLibraryInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start as Android does it: the manifest's application, its providers and its launcher. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun manifestStartsAppWithItsStartUpAndLaunchesTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest names App, whose onCreate fills the holders the code reads.
        assertSame(app, App.instance)
        assertSame(app, AppConfig.context)
        // WorkManager initialises on demand from the application.
        assertNotNull(WorkManager.getInstance(app))

        // Robolectric creates no manifest providers by itself; created as Android does, the
        // startup provider runs the initializers the manifest lists.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.taltanix.bw.androidx-startup")
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(FavouritesLibraryInitializer::class.java))

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(launcher, 0)
        assertEquals("com.taltanix.bw.ui.activity.SplashActivity", resolved.single().activityInfo.name)
    }
}
