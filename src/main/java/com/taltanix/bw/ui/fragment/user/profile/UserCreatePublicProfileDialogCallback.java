/*
 * Passes the outcome of a public-profile creation request to the dialog. Id 0 casts the result to
 * UserCreatePublicProfile.Response for onProfileCreateResponse, and any other id casts it to a
 * String error for onProfileCreateError. Whatever the handler returns is passed back.
 */
package com.taltanix.bw.ui.fragment.user.profile;

import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile;

import kotlin.jvm.functions.Function1;

public final class UserCreatePublicProfileDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserCreatePublicProfileDialog dialog;

    public UserCreatePublicProfileDialogCallback(UserCreatePublicProfileDialog userCreatePublicProfileDialog, int i) {
        this.handlerId = i;
        this.dialog = userCreatePublicProfileDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A payload whose type doesn't fit its id fails with ClassCastException here.
        switch (this.handlerId) {
            case 0:
                return UserCreatePublicProfileDialog.onProfileCreateResponse(this.dialog, (UserCreatePublicProfile.Response) obj);
            default:
                return UserCreatePublicProfileDialog.onProfileCreateError(this.dialog, (String) obj);
        }
    }
}
