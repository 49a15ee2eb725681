/*
 * Forwards clicks in the contest confirmation dialog to its OK or cancel handler according to the
 * stored id, with the view passed along.
 */
package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

public final class IndianContestConfirmationClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final IndianContestConfirmationDialogFragment fragment;

    public IndianContestConfirmationClickListener(IndianContestConfirmationDialogFragment indianContestConfirmationDialogFragment, int i) {
        this.id = i;
        this.fragment = indianContestConfirmationDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 confirms, and any other id cancels, so an unexpected id never confirms.
        switch (this.id) {
            case 0:
                IndianContestConfirmationDialogFragment.onOkClicked(this.fragment, view);
                return;
            default:
                IndianContestConfirmationDialogFragment.onCancelClicked(this.fragment, view);
                return;
        }
    }
}
