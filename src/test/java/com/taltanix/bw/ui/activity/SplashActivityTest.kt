package com.taltanix.bw.ui.activity

import android.os.Looper
import app.install.InstallDateTracker
import app.notification.AppPreferences
import com.taltanix.bw.BuildConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J01: the splash opens onboarding on a first run, the main screen after, the forced update below the minimum. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun clear() {
        System.clearProperty("bw.remoteconfig.onboarding_config")
        System.clearProperty("bw.remoteconfig.config_min_version_code")
    }

    private fun next(): String? {
        // The application's start-up loads the install date off the main thread; the splash reads it.
        val until = System.currentTimeMillis() + 10_000
        while (InstallDateTracker.daysSinceInstall() > 0 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensOnboardingAndLaterRunsTheMainScreen() {
        System.setProperty(
            "bw.remoteconfig.onboarding_config",
            """{"screens":[{"header":"Scores","body":"Live"}]}"""
        )
        assertEquals(OnboardingPicturesActivity::class.java.name, next())

        AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", true)
        assertEquals(MainActivity::class.java.name, next())
    }

    @Test
    fun forcedUpdateOpensBelowTheFetchedMinimum() {
        System.setProperty("bw.remoteconfig.config_min_version_code", (BuildConfig.VERSION_CODE + 1).toString())
        assertEquals(ForceUpdateActivity::class.java.name, next())
    }
}
