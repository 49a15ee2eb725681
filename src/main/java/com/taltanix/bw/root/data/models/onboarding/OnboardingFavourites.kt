package com.taltanix.bw.root.data.models.onboarding

/**
 * Onboarding favourites settings from remote config ("onboarding_config"). Gson fills it by field
 * name; a missing "enabled" leaves the favourites screen off.
 */
class OnboardingFavourites {

    var enabled: Boolean = false
        private set
}
