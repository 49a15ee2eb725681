package com.taltanix.bw.ui.activity

import app.install.InstallDateTracker
import app.notification.AppPreferences

/**
 * The onboarding window: a run counts as a first run while onboarding is unfinished and at most
 * 7 days have passed since install, the same rule TaggedHolder.navigateNext applies.
 */
object BetWindowSettings {
    val isFirstTime: Boolean
        get() = !AppPreferences.getBoolean("IS_ONBOARDING_FINISHED") &&
            InstallDateTracker.daysSinceInstall() <= 7L
}
