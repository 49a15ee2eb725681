/*
 * Keeps one mutable static onboarding-pictures value for the whole process; it stays null until
 * code assigns it.
 */
package app.features;

import com.taltanix.bw.root.data.models.onboarding.OnboardingPictures;

public abstract class OnboardingPicturesHolder {
    public static OnboardingPictures onboardingPictures;
}
