package com.taltanix.bw.ui.activity

import app.install.InstallDateTracker
import app.notification.AppPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J01's onboarding window: a first run is one within 7 days of install with onboarding unfinished. */
@RunWith(RobolectricTestRunner::class)
class BetWindowSettingsTest {

    @Test
    fun onboardingWindowIsTheFirstWeekUntilOnboardingFinishes() {
        // A fresh install: the start-up stores the install date.
        runBlocking { InstallDateTracker.loadInstallDate() }
        assertTrue(BetWindowSettings.isFirstTime)

        AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", true)
        assertFalse(BetWindowSettings.isFirstTime)

        // Unfinished, but installed 8 days ago: past the window.
        AppPreferences.putBoolean("IS_ONBOARDING_FINISHED", false)
        AppPreferences.editor.putLong("INSTALL_DATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).apply()
        runBlocking { InstallDateTracker.loadInstallDate() }
        assertFalse(BetWindowSettings.isFirstTime)
    }
}
