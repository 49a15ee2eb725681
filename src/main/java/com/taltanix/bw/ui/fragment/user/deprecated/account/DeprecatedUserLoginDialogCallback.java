/*
 * Wraps the results for this package's UserLoginDialog, which uses the deprecated UserApiLogin
 * model, in one Kotlin Function1. The id picks the handler: 0 is the login response, 1 a login
 * error, 2 a loaded profile and any other id a profile error. Each argument is cast to that
 * handler's type.
 */
package com.taltanix.bw.ui.fragment.user.deprecated.account;

import com.taltanix.bw.data.models.user.account.deprecated.UserApiLogin;
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile;

import kotlin.jvm.functions.Function1;

public final class DeprecatedUserLoginDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserLoginDialog dialog;

    public DeprecatedUserLoginDialogCallback(UserLoginDialog userLoginDialog, int i) {
        this.handlerId = i;
        this.dialog = userLoginDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The order here is not the one in the non-deprecated login callback, where the profile
        // results come first, so the ids can't be swapped between the two classes.
        switch (this.handlerId) {
            case 0:
                return UserLoginDialog.onLoginResponse(this.dialog, (UserApiLogin.Response) obj);
            case 1:
                return UserLoginDialog.onLoginError(this.dialog, (String) obj);
            case 2:
                return UserLoginDialog.onProfileLoaded(this.dialog, (UserLoadPublicProfile.Response) obj);
            default:
                return UserLoginDialog.onProfileError(this.dialog, (String) obj);
        }
    }
}
