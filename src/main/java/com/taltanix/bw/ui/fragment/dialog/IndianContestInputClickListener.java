/*
 * Routes clicks in the contest input dialog to its cancel or submit handler, chosen by the id set
 * at construction.
 */
package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

public final class IndianContestInputClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final IndianContestInputDialogFragment fragment;

    public IndianContestInputClickListener(IndianContestInputDialogFragment indianContestInputDialogFragment, int i) {
        this.id = i;
        this.fragment = indianContestInputDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Here id 0 cancels and the default submits, the reverse of the contest code dialog's
        // order, so ids must be chosen per dialog.
        switch (this.id) {
            case 0:
                IndianContestInputDialogFragment.onCancelClick(this.fragment, view);
                return;
            default:
                IndianContestInputDialogFragment.onSubmitClick(this.fragment, view);
                return;
        }
    }
}
