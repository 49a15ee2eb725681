package com.taltanix.bw.ui.fragment.user.profile;

import com.taltanix.bw.data.models.user.graphql.profile.UserCreatePublicProfile;

import kotlin.jvm.functions.Function1;

/**
 * Alias change reuses the create-profile response type. Id 0 expects
 * UserCreatePublicProfile.Response, and any other id a String error.
 */
public final class UserChangeAliasDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserChangeAliasDialog dialog;

    public UserChangeAliasDialogCallback(UserChangeAliasDialog userChangeAliasDialog, int i) {
        this.handlerId = i;
        this.dialog = userChangeAliasDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.handlerId) {
            case 0:
                return UserChangeAliasDialog.onAliasChanged(this.dialog, (UserCreatePublicProfile.Response) obj);
            // A wrong argument type throws at the cast.
            default:
                return UserChangeAliasDialog.onAliasFailed(this.dialog, (String) obj);
        }
    }
}
