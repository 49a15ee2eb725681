package com.taltanix.bw.ui.activity

import android.os.Looper
import app.features.OnboardingPicturesHolder
import app.install.InstallDateTracker
import app.notification.AppPreferences
import com.taltanix.bw.BuildConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash opens onboarding on a first run, the main screen after, the forced update below the minimum. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun clear() {
        System.clearProperty("bw.remoteconfig.onboarding_config")
        System.clearProperty("bw.remoteconfig.config_min_version_code")
    }

    private fun next(): String? {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun firstRunOpensOnboardingAndLaterRunsTheMainScreen() {
        OnboardingPicturesHolder.onboardingPictures = null // static, kept from earlier tests in this JVM
        System.setProperty(
            "bw.remoteconfig.onboarding_config",
            """{"screens":[{"header":"Scores","body":"Live"}]}"""
        )
        // A fresh install in a new process: nothing stored, no install date loaded yet (both
        // outlive a test in this JVM); the app's own start records it.
        AppPreferences.editor.clear().commit()
        InstallDateTracker::class.java.getDeclaredField("installTime").apply { isAccessible = true }.setLong(null, 0L)
        RuntimeEnvironment.getApplication().onCreate()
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
