package com.taltanix.bw.ui.fragment.user.profile;

import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of the alias change, sent as an edit-profile request. Id 0 expects
 * UserEditPublicProfile.Response, and any other id a String error.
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
                this.dialog.onAliasChanged((UserEditPublicProfile.Response) obj);
                return Unit.INSTANCE;
            // A wrong argument type throws at the cast.
            default:
                this.dialog.onAliasFailed((String) obj);
                return Unit.INSTANCE;
        }
    }
}
