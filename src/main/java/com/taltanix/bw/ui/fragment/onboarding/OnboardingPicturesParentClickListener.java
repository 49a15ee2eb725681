/*
 * Drives navigation on OnboardingPicturesParentFragment: on click, index 1 advances to the next
 * page and every other index opens the main activity.
 */
package com.taltanix.bw.ui.fragment.onboarding;

import android.view.View;

/* Click listener that forwards to an OnboardingPicturesParentFragment handler chosen by index. */
public final class OnboardingPicturesParentClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingPicturesParentFragment fragment;

    public OnboardingPicturesParentClickListener(OnboardingPicturesParentFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Case 0 and the default do the same thing, so only index 1 behaves differently; the view
        // argument is not used.
        switch (index) {
            case 0: fragment.openMainActivity(); break;
            case 1: fragment.moveToNextPage(); break;
            default: fragment.openMainActivity(); break;
        }
    }
}
