/*
 * Lets one Kotlin Function1 type carry the login dialog's four asynchronous results. The id picks
 * profile-loaded, profile-error, login-success or login-error on UserLoginDialog, and the argument
 * is cast to the type that handler expects.
 */
package com.taltanix.bw.ui.fragment.user.account;

import com.taltanix.bw.data.models.user.account.UserApiLogin;
import com.taltanix.bw.data.models.user.graphql.profile.UserLoadPublicProfile;

import kotlin.jvm.functions.Function1;

public final class UserLoginDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserLoginDialog dialog;

    public UserLoginDialogCallback(UserLoginDialog userLoginDialog, int i) {
        this.handlerId = i;
        this.dialog = userLoginDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A payload whose type doesn't fit the id fails with ClassCastException at the cast. Ids
        // above 2, and negatives, all reach the login-error handler.
        switch (this.handlerId) {
            case 0:
                return UserLoginDialog.onProfileLoaded(this.dialog, (UserLoadPublicProfile.Response) obj);
            case 1:
                return UserLoginDialog.onProfileError(this.dialog, (String) obj);
            case 2:
                return UserLoginDialog.onLoginSuccess(this.dialog, (UserApiLogin.Response) obj);
            default:
                return UserLoginDialog.onLoginError(this.dialog, (String) obj);
        }
    }
}
