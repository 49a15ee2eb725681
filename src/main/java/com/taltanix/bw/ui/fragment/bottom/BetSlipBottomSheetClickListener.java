/*
 * Routes clicks from the bet slip bottom sheet using an action code fixed when the listener is
 * built. Code 0 closes the sheet's dialog, and every other code asks the fragment to open its
 * link.
 */
package com.taltanix.bw.ui.fragment.bottom;

import android.app.Dialog;
import android.view.View;

public final class BetSlipBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BetSlipBottomSheetDialogFragment fragment;

    public BetSlipBottomSheetClickListener(BetSlipBottomSheetDialogFragment betSlipBottomSheetDialogFragment, int i) {
        this.action = i;
        this.fragment = betSlipBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // getDialog can return null when no dialog is attached, so the dismiss is guarded
                // and the click then does nothing.
                Dialog dialog = this.fragment.getDialog();
                if (dialog != null) dialog.dismiss();
                return;
            default:
                this.fragment.openUrl();
                return;
        }
    }
}
