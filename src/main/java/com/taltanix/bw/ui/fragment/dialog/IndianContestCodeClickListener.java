/*
 * Dispatches clicks in the contest code dialog to its submit, cancel or resend handler and passes
 * the view through. The id given to the constructor selects the handler.
 */
package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

public final class IndianContestCodeClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final IndianContestCodeDialogFragment fragment;

    public IndianContestCodeClickListener(IndianContestCodeDialogFragment indianContestCodeDialogFragment, int i) {
        this.id = i;
        this.fragment = indianContestCodeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 submits and id 1 cancels, and every other id, negative values included, resends. A
        // wrong id therefore triggers a resend and not a no-op.
        switch (this.id) {
            case 0:
                IndianContestCodeDialogFragment.handleSubmitClick(this.fragment, view);
                return;
            case 1:
                IndianContestCodeDialogFragment.handleCancelClick(this.fragment, view);
                return;
            default:
                IndianContestCodeDialogFragment.handleResendClick(this.fragment, view);
                return;
        }
    }
}
