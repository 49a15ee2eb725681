/*
 * Connects clicks in the bet slip confirmation dialog to its cancel or remove-all handler, chosen
 * by the id given at construction.
 */
package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

public final class BetSlipConfirmationClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final BetSlipConfirmationDialogFragment fragment;

    public BetSlipConfirmationClickListener(BetSlipConfirmationDialogFragment betSlipConfirmationDialogFragment, int i) {
        this.id = i;
        this.fragment = betSlipConfirmationDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 cancels, and every other id removes all, so an unexpected id triggers the
        // remove-all path instead of doing nothing.
        switch (this.id) {
            case 0:
                BetSlipConfirmationDialogFragment.onCancelClicked(this.fragment, view);
                return;
            default:
                BetSlipConfirmationDialogFragment.onRemoveAllClicked(this.fragment, view);
                return;
        }
    }
}
