/*
 * Holds onboarding content: labels for the next, skip and star buttons and an ordered list of
 * screens with image URL, header and body. Private setters stop other classes from changing the
 * values.
 */
package com.taltanix.bw.root.data.models.onboarding

import java.io.Serializable

class OnboardingPictures {

    var nextButton: String? = null
        private set

    var skipButton: String? = null
        private set

    var starButton: String? = null
        private set

    val screens: ArrayList<Screen> = ArrayList()

    class Screen : Serializable {
        var url: String? = null
            private set

        var header: String? = null
            private set

        var body: String? = null
            private set
    }
}
