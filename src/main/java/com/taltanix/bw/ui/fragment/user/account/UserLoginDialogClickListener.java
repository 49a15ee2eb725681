/*
 * Routes the login dialog's forgot-password, login and sign-up buttons to static handlers on
 * UserLoginDialog, passing the dialog and the clicked view, with the id set at construction
 * choosing which.
 */
package com.taltanix.bw.ui.fragment.user.account;

import android.view.View;

public final class UserLoginDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserLoginDialog dialog;

    public UserLoginDialogClickListener(UserLoginDialog userLoginDialog, int i) {
        this.handlerId = i;
        this.dialog = userLoginDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 or 1 counts as sign-up.
        switch (this.handlerId) {
            case 0:
                UserLoginDialog.onForgotPasswordClick(this.dialog, view);
                return;
            case 1:
                UserLoginDialog.onLoginClick(this.dialog, view);
                return;
            default:
                UserLoginDialog.onSignUpClick(this.dialog, view);
                return;
        }
    }
}
