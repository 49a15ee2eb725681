/*
 * Forwards a switch's checked-state change, with the button and its new state, to one of three
 * static handlers on the home/away and notifications settings fragments. The id fixed at
 * construction picks the handler, so one class can serve several switches and holds no other
 * state.
 */
package com.taltanix.bw.ui.fragment.settings;

import android.widget.CompoundButton;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which handler this listener forwards to
    public final int handlerId;

    public SettingsSwitchListener(int i) {
        this.handlerId = i;
    }

    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Id 0 reaches the home/away toggle and id 1 the notifications switch; every other id,
        // negative included, falls to the ticker handler.
        switch (this.handlerId) {
            case 0:
                HomeAwaySettingsFragment.onHomeAwayToggled(compoundButton, z);
                return;
            case 1:
                NotificationsSettingsFragment.onNotificationsSwitchChanged(compoundButton, z);
                return;
            default:
                NotificationsSettingsFragment.onTickerSwitchChanged(compoundButton, z);
                return;
        }
    }
}
