package com.taltanix.bw.ui.fragment.user.account;

import android.view.View;

/**
 * Two-way click dispatcher for this dialog, where id 0 goes to onOkClicked.
 */
public final class UserLocationChangedClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserLocationChangedDialog dialog;

    public UserLocationChangedClickListener(UserLocationChangedDialog userLocationChangedDialog, int i) {
        this.handlerId = i;
        this.dialog = userLocationChangedDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                UserLocationChangedDialog.onOkClicked(this.dialog, view);
                return;
            // Every nonzero id, negative included, calls onLogoutClicked instead of failing.
            default:
                UserLocationChangedDialog.onLogoutClicked(this.dialog, view);
                return;
        }
    }
}
