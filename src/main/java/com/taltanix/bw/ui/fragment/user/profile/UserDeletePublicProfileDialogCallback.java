/*
 * Delivers the result of a public-profile removal to the confirm dialog. Id 0 passes a
 * UserRemovePublicProfile response to onDeleteSucceeded, and any other id passes a String error to
 * onDeleteFailed. Each branch returns Unit.INSTANCE, since Function1 must return a value.
 */
package com.taltanix.bw.ui.fragment.user.profile;

import com.taltanix.bw.data.models.user.graphql.profile.UserRemovePublicProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserDeletePublicProfileDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserDeletePublicProfileConfirmDialog dialog;

    public UserDeletePublicProfileDialogCallback(UserDeletePublicProfileConfirmDialog userDeletePublicProfileConfirmDialog, int i) {
        this.handlerId = i;
        this.dialog = userDeletePublicProfileConfirmDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.handlerId) {
            case 0:
                // The cast ties id 0 to the response type; an error string sent with id 0 throws
                // ClassCastException.
                this.dialog.onDeleteSucceeded((UserRemovePublicProfile.Response) obj);
                return Unit.INSTANCE;
            default:
                this.dialog.onDeleteFailed((String) obj);
                return Unit.INSTANCE;
        }
    }
}
