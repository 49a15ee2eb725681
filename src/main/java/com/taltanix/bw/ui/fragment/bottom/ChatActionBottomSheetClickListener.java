/*
 * Maps taps on the chat action sheet's buttons to calls on the fragment, using a fixed action
 * code. Code 0 closes the sheet, 1 edits the comment, 2 deletes it, and any other code reports it.
 */
package com.taltanix.bw.ui.fragment.bottom;

import android.view.View;

public final class ChatActionBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActionBottomSheetDialogFragment fragment;

    public ChatActionBottomSheetClickListener(ChatActionBottomSheetDialogFragment chatActionBottomSheetDialogFragment, int i) {
        this.action = i;
        this.fragment = chatActionBottomSheetDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                this.fragment.editComment();
                return;
            case 2:
                this.fragment.deleteComment();
                return;
            // Codes 3 and above, and negative codes, all reach this branch, so an unexpected code
            // reports the comment.
            default:
                this.fragment.reportComment();
                return;
        }
    }
}
