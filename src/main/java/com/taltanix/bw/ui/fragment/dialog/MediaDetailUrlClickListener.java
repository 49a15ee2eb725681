package com.taltanix.bw.ui.fragment.dialog;

import android.view.View;

import app.ui.util.ViewUtils;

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
        // Only id 0 closes the dialog. Any other id shares the item's URL.
        switch (this.id) {
            case 0:
                this.fragment.closeDialog();
                return;
            default:
                ViewUtils.INSTANCE.shareText(this.fragment.requireContext(), this.fragment.getItem().getUrl());
                return;
        }
    }
}
