/*
 * Routes the profile-details dialog's clicks to its static handlers with the dialog and the view:
 * id 0 cancels and every other id removes.
 */
package com.taltanix.bw.ui.fragment.user.profile;

import android.view.View;

public final class UserProfileDetailsDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserProfileDetailsDialog dialog;

    public UserProfileDetailsDialogClickListener(UserProfileDetailsDialog userProfileDetailsDialog, int i) {
        this.handlerId = i;
        this.dialog = userProfileDetailsDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 cancels; any other value, negative included, runs the remove handler.
        switch (this.handlerId) {
            case 0:
                UserProfileDetailsDialog.onCancelClick(this.dialog, view);
                return;
            default:
                UserProfileDetailsDialog.onRemoveClick(this.dialog, view);
                return;
        }
    }
}
