/*
 * Turns the sign-up dialog's asynchronous results into one Function1. Id 0 gives a UserApiRegister
 * response to onRegisterResponse, id 1 gives a UserApiLogin response to onLoginResponse, and any
 * other id gives a String error to onErrorReceived. The handler's return value is passed back as
 * is.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin;
import com.taltanix.bw.data.models.user.account.deprecated.UserApiRegister;

import kotlin.jvm.functions.Function1;

public final class UserSignUpDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserSignUpDialog dialog;

    public UserSignUpDialogCallback(UserSignUpDialog userSignUpDialog, int i) {
        this.handlerId = i;
        this.dialog = userSignUpDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 and 1 expect two different response types, so swapping them throws
        // ClassCastException at the cast.
        switch (this.handlerId) {
            case 0:
                return UserSignUpDialog.onRegisterResponse(this.dialog, (UserApiRegister.Response) obj);
            case 1:
                return UserSignUpDialog.onLoginResponse(this.dialog, (UserApiLogin.Response) obj);
            default:
                return UserSignUpDialog.onErrorReceived(this.dialog, (String) obj);
        }
    }
}
