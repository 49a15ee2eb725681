/*
 * Routes the combined login/sign-up dialog's close, login and sign-up clicks to static handlers on
 * UserLoginSignUpDialog, passing the held dialog and the clicked view; the id set at construction
 * picks which.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import android.view.View;

public final class UserLoginSignUpDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserLoginSignUpDialog dialog;

    public UserLoginSignUpDialogClickListener(UserLoginSignUpDialog userLoginSignUpDialog, int i) {
        this.handlerId = i;
        this.dialog = userLoginSignUpDialog;
    }

    @Override
    public final void onClick(View view) {
        // Every id except 0 and 1, negatives included, opens the sign-up path.
        switch (this.handlerId) {
            case 0:
                UserLoginSignUpDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                UserLoginSignUpDialog.onLoginClick(this.dialog, view);
                return;
            default:
                UserLoginSignUpDialog.onSignUpClick(this.dialog, view);
                return;
        }
    }
}
