/*
 * Serves two buttons of PredictorFormFragment: index 0 opens the sign-up page, while any other
 * index calls submitIfValid with the fragment and the clicked view.
 */
package com.taltanix.bw.ui.fragment.predictor;

import android.view.View;

/* Click listener that forwards to a PredictorFormFragment handler chosen by index. */
public final class PredictorFormClickListener implements View.OnClickListener {
    public final int index;
    public final PredictorFormFragment fragment;

    public PredictorFormClickListener(PredictorFormFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        // Only 0 opens sign-up, so any other index submits the form instead.
        switch (index) {
            case 0: PredictorFormFragment.openSignUpPage(fragment, view); break;
            default: PredictorFormFragment.submitIfValid(fragment, view); break;
        }
    }
}
