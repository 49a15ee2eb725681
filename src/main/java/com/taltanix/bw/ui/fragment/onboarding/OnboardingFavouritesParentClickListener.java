/*
 * Routes clicks from four buttons of OnboardingFavouritesParentFragment: the stored index picks
 * one of four static handlers, each given the fragment and the clicked view.
 */
package com.taltanix.bw.ui.fragment.onboarding;

import android.view.View;

/* Click listener that forwards to an OnboardingFavouritesParentFragment handler chosen by index. */
public final class OnboardingFavouritesParentClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingFavouritesParentFragment fragment;

    public OnboardingFavouritesParentClickListener(OnboardingFavouritesParentFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Indices 0 to 2 map to the first three buttons; 3 and any other value, negative or
        // larger, fall through to the fourth-button handler.
        switch (index) {
            case 0: OnboardingFavouritesParentFragment.onFirstButtonClick(fragment, view); break;
            case 1: OnboardingFavouritesParentFragment.onSecondButtonClick(fragment, view); break;
            case 2: OnboardingFavouritesParentFragment.onThirdButtonClick(fragment, view); break;
            default: OnboardingFavouritesParentFragment.onFourthButtonClick(fragment, view); break;
        }
    }
}
