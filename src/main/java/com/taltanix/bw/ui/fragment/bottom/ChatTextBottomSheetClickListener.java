/*
 * Handles clicks on the chat text sheet. Code 0 dismisses the sheet, and any other code sends the
 * typed comment through the fragment.
 */
package com.taltanix.bw.ui.fragment.bottom;

import android.view.View;

public final class ChatTextBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final ChatTextBottomSheetDialogFragment fragment;

    public ChatTextBottomSheetClickListener(ChatTextBottomSheetDialogFragment chatTextBottomSheetDialogFragment, int i) {
        this.action = i;
        this.fragment = chatTextBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.dismiss();
                return;
            // This is the default branch, so every nonzero code sends the comment, negative codes
            // included.
            default:
                this.fragment.sendComment();
                return;
        }
    }
}
