/*
 * Scores parent variant that logs an "apuestas" analytics event when created and shows its ad
 * banner only when its own remote switch allows.
 */
package com.taltanix.bw.ui.fragment

import android.os.Bundle

import app.remoteconfig2.RemoteConfigs
import app.notification.AnalyticsWrapper

import app.config.FeatureFlags

class ScoresParentApuestasFragment : ScoresParentFragment() {
    override fun initViews() {
        super.initViews()
        showAdsBanner(RemoteConfigs.isApuestasAdsEnabled())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsWrapper.trackRawEvent("apuestas")
        // Global flag, which the default variant clears in its own onCreate.
        FeatureFlags.apuestasMode = true
    }
}
