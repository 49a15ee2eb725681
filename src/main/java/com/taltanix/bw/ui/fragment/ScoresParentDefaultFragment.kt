/*
 * Default scores parent variant that shows its ad banner according to the general remote ads
 * switch.
 */
package com.taltanix.bw.ui.fragment

import android.os.Bundle

import app.remoteconfig2.RemoteConfigs

import app.config.FeatureFlags

class ScoresParentDefaultFragment : ScoresParentFragment() {
    override fun initViews() {
        super.initViews()
        showAdsBanner(RemoteConfigs.isAdsEnabled())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Global flag, so this clears any value an apuestas screen set earlier.
        FeatureFlags.apuestasMode = false // ensures it's false
    }
}
