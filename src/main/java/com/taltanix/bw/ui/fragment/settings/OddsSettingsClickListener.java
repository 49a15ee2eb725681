package com.taltanix.bw.ui.fragment.settings;

import android.view.View;

/**
 * Routes a click to one of three odds-format handlers. The fragment is passed along because those
 * handlers are static.
 */
public final class OddsSettingsClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final OddsSettingsFragment fragment;

    public OddsSettingsClickListener(OddsSettingsFragment oddsSettingsFragment, int i) {
        this.handlerId = i;
        this.fragment = oddsSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                OddsSettingsFragment.onAmericanClicked(this.fragment, view);
                return;
            case 1:
                OddsSettingsFragment.onDecimalClicked(this.fragment, view);
                return;
            // Ids other than 0 and 1 all reach onFractionClicked.
            default:
                OddsSettingsFragment.onFractionClicked(this.fragment, view);
                return;
        }
    }
}
