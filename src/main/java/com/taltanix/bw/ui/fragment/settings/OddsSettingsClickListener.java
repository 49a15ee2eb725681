package com.taltanix.bw.ui.fragment.settings;

import android.view.View;

import com.mivenix.odds.data.enums.OddsFormat;

/**
 * Routes a click to one of three odds formats. The fragment is held so the format is changed on that
 * instance.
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
                this.fragment.changeFormat(OddsFormat.AMERICAN);
                return;
            case 1:
                this.fragment.changeFormat(OddsFormat.DECIMAL);
                return;
            // Ids other than 0 and 1 all pick the fraction format.
            default:
                this.fragment.changeFormat(OddsFormat.FRACTION);
                return;
        }
    }
}
