/*
 * Carries the phone-number reset request's result to its dialog. Id 0 hands a
 * UserApiForgottenPassword response to onResetSucceeded, and any other id hands a String error to
 * onResetFailed. Each branch returns Unit.INSTANCE, because Function1 must return a value.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import com.taltanix.bw.data.models.user.account.deprecated.UserApiForgottenPassword;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserResetPasswordPhoneDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserResetPasswordPhoneNumberDialog dialog;

    public UserResetPasswordPhoneDialogCallback(UserResetPasswordPhoneNumberDialog userResetPasswordPhoneNumberDialog, int i) {
        this.handlerId = i;
        this.dialog = userResetPasswordPhoneNumberDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.handlerId) {
            case 0:
                // The cast fixes what id 0 may receive; an error string sent with id 0 would throw
                // ClassCastException.
                this.dialog.onResetSucceeded((UserApiForgottenPassword.Response) obj);
                return Unit.INSTANCE;
            default:
                this.dialog.onResetFailed((String) obj);
                return Unit.INSTANCE;
        }
    }
}
