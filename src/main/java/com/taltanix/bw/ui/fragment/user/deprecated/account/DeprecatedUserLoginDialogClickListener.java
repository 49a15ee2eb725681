/*
 * Sends clicks in this package's UserLoginDialog to its static forgot-password, login and sign-up
 * handlers, passing the dialog and the view, chosen by the id fixed at construction.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import android.view.View;

public final class DeprecatedUserLoginDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserLoginDialog dialog;

    public DeprecatedUserLoginDialogClickListener(UserLoginDialog userLoginDialog, int i) {
        this.handlerId = i;
        this.dialog = userLoginDialog;
    }

    @Override
    public final void onClick(View view) {
        // The id order matches the non-deprecated login listener: 0 is forgot password, 1 is
        // login, and every other id is sign-up.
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
