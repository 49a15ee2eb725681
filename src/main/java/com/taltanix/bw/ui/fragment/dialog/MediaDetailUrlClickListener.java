package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

public final class MediaDetailUrlClickListener implements View.OnClickListener {
    // Selects which fragment callback onClick() dispatches to
    public final int id;
    public final MediaDetailUrlDialogFragment fragment;

    public MediaDetailUrlClickListener(MediaDetailUrlDialogFragment mediaDetailUrlDialogFragment, int i) {
        this.id = i;
        this.fragment = mediaDetailUrlDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 closes the dialog. Any other id runs the open-URL handler.
        switch (this.id) {
            case 0:
                MediaDetailUrlDialogFragment.onCloseClicked(this.fragment, view);
                return;
            default:
                MediaDetailUrlDialogFragment.onOpenUrlClicked(this.fragment, view);
                return;
        }
    }
}
