/*
 * Hands a profile-edit result to the details dialog. Id 0 casts it to
 * UserEditPublicProfile.Response for onProfileUpdateSucceeded, and any other id casts it to a
 * String error for onProfileUpdateFailed. The handler's return value is passed back.
 */
package com.taltanix.bw.ui.fragment.user.profile;

import com.taltanix.bw.data.models.user.graphql.profile.UserEditPublicProfile;

import kotlin.jvm.functions.Function1;

public final class UserProfileDetailsDialogCallback implements Function1 {
    // Selects which handler this callback forwards to
    public final int handlerId;
    public final UserProfileDetailsDialog dialog;

    public UserProfileDetailsDialogCallback(UserProfileDetailsDialog userProfileDetailsDialog, int i) {
        this.handlerId = i;
        this.dialog = userProfileDetailsDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A payload that doesn't match the id's expected type throws ClassCastException at the
        // cast.
        switch (this.handlerId) {
            case 0:
                return UserProfileDetailsDialog.onProfileUpdateSucceeded(this.dialog, (UserEditPublicProfile.Response) obj);
            default:
                return UserProfileDetailsDialog.onProfileUpdateFailed(this.dialog, (String) obj);
        }
    }
}
