/*
 * Delivers a password-reset result to the dialog. Id 0 passes a UserApiResetPassword response to
 * onResetSucceeded, and any other id passes a String error to showResetError. Both return
 * Unit.INSTANCE, the value Function1 callers expect when the handlers give none.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import com.taltanix.bw.data.models.user.account.deprecated.UserApiResetPassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserResetPasswordDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserResetPasswordPasswordDialog dialog;

    public UserResetPasswordDialogCallback(UserResetPasswordPasswordDialog userResetPasswordPasswordDialog, int i) {
        this.handlerId = i;
        this.dialog = userResetPasswordPasswordDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.handlerId) {
            case 0:
                // The argument is cast to the id's type, so pairing the id with the wrong result
                // throws ClassCastException.
                this.dialog.onResetSucceeded((UserApiResetPassword.Response) obj);
                return Unit.INSTANCE;
            default:
                this.dialog.showResetError((String) obj);
                return Unit.INSTANCE;
        }
    }
}
