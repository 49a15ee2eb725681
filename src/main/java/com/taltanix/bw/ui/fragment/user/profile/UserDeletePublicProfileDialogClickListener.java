/*
 * Routes the delete-confirm dialog's two buttons to its instance methods, which take no view: id 0
 * cancels, and every other id confirms the removal.
 */
package com.taltanix.bw.ui.fragment.user.profile;

import android.view.View;

public final class UserDeletePublicProfileDialogClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int handlerId;
    public final UserDeletePublicProfileConfirmDialog dialog;

    public UserDeletePublicProfileDialogClickListener(UserDeletePublicProfileConfirmDialog userDeletePublicProfileConfirmDialog, int i) {
        this.handlerId = i;
        this.dialog = userDeletePublicProfileConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any id except 0 confirms, so an unexpected id performs the removal rather than the
        // cancel.
        switch (this.handlerId) {
            case 0:
                this.dialog.onCancelClick();
                return;
            default:
                this.dialog.onConfirmClick();
                return;
        }
    }
}
