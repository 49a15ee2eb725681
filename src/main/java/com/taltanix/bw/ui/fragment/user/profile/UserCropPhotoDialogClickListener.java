/*
 * Routes the photo-crop dialog's clicks to its static handlers with the dialog and the view: id 0
 * closes, and every other id saves.
 */
package com.taltanix.bw.ui.fragment.user.profile;

import android.view.View;

public final class UserCropPhotoDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserCropPhotoDialog dialog;

    public UserCropPhotoDialogClickListener(UserCropPhotoDialog userCropPhotoDialog, int i) {
        this.handlerId = i;
        this.dialog = userCropPhotoDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 closes; any other id, negatives included, triggers the save handler.
        switch (this.handlerId) {
            case 0:
                UserCropPhotoDialog.onCloseClicked(this.dialog, view);
                return;
            default:
                UserCropPhotoDialog.onSaveClicked(this.dialog, view);
                return;
        }
    }
}
