package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

public final class MenuFeedbackClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final MenuFeedbackDialogFragment fragment;

    public MenuFeedbackClickListener(MenuFeedbackDialogFragment menuFeedbackDialogFragment, int i) {
        this.id = i;
        this.fragment = menuFeedbackDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 continues, and every other value is handled as skip.
        switch (this.id) {
            case 0:
                MenuFeedbackDialogFragment.onContinueClicked(this.fragment, view);
                return;
            default:
                MenuFeedbackDialogFragment.onSkipClicked(this.fragment, view);
                return;
        }
    }
}
