/*
 * Routes the sign-up dialog's two buttons to static handlers on UserSignUpDialog, passing the
 * dialog and the clicked view: id 0 registers and any other id goes to login.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import android.view.View;

public final class UserSignUpDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserSignUpDialog dialog;

    public UserSignUpDialogClickListener(UserSignUpDialog userSignUpDialog, int i) {
        this.handlerId = i;
        this.dialog = userSignUpDialog;
    }

    @Override
    public final void onClick(View view) {
        // No id is rejected; every nonzero id, negatives too, is taken as a login click.
        switch (this.handlerId) {
            case 0:
                UserSignUpDialog.onRegisterClick(this.dialog, view);
                return;
            default:
                UserSignUpDialog.onLoginClick(this.dialog, view);
                return;
        }
    }
}
