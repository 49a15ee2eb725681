package com.taltanix.bw.ui.fragment.user.account;

import android.view.View;

/**
 * One class serves the dialog's close, login and sign-up buttons. The dialog is held so the static
 * handlers know which instance to act on.
 */
public final class UserJoinDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserJoinDialog dialog;

    public UserJoinDialogClickListener(UserJoinDialog userJoinDialog, int i) {
        this.handlerId = i;
        this.dialog = userJoinDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                UserJoinDialog.onCloseClicked(this.dialog, view);
                return;
            case 1:
                UserJoinDialog.onLoginClicked(this.dialog, view);
                return;
            // Any id besides 0 and 1 goes to sign-up.
            default:
                UserJoinDialog.onSignUpClicked(this.dialog, view);
                return;
        }
    }
}
