/*
 * Routes taps on the base fragment's drawer, search, back and favourite controls to its static
 * handlers, each given the fragment and the tapped view.
 */
package com.taltanix.bw.ui.fragment.base;

import android.view.View;

public final class ExtendedCoreClickListener implements View.OnClickListener {
    // Selects which fragment click handler this listener forwards to.
    public final int caseId;
    public final ExtendedCoreFragment fragment;

    public ExtendedCoreClickListener(ExtendedCoreFragment extendedCoreFragment, int i) {
        this.caseId = i;
        this.fragment = extendedCoreFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.caseId) {
            case 0:
                ExtendedCoreFragment.onDrawerButtonClicked(this.fragment, it);
                return;
            case 1:
                ExtendedCoreFragment.onSearchButtonClicked(this.fragment, it);
                return;
            case 2:
                ExtendedCoreFragment.onBackButtonClicked(this.fragment, it);
                return;
            // Case 3 and the default both concern favourites but call different handlers, one for
            // the button and one for the icon. The caseId given to each view must therefore match
            // its control.
            case 3:
                ExtendedCoreFragment.onFavouriteButtonClicked(this.fragment, it);
                return;
            default:
                ExtendedCoreFragment.onFavouriteIconClicked(this.fragment, it);
                return;
        }
    }
}
