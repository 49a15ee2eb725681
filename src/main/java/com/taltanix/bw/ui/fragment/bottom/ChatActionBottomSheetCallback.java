package com.taltanix.bw.ui.fragment.bottom;

import com.taltanix.bw.data.models.user.graphql.comments.UserDeleteComment;
import com.taltanix.bw.data.models.user.graphql.comments.UserReportComment;

import kotlin.jvm.functions.Function1;

/**
 * Result callback for the chat action sheet. The payload type must match the action: delete and
 * report responses for 0 and 1, an error message string otherwise.
 */
public final class ChatActionBottomSheetCallback implements Function1 {
    public final int action;
    public final ChatActionBottomSheetDialogFragment fragment;

    public ChatActionBottomSheetCallback(ChatActionBottomSheetDialogFragment chatActionBottomSheetDialogFragment, int i) {
        this.action = i;
        this.fragment = chatActionBottomSheetDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return ChatActionBottomSheetDialogFragment.onDeleteResponse(this.fragment, (UserDeleteComment.Response) obj);
            case 1:
                return ChatActionBottomSheetDialogFragment.onReportResponse(this.fragment, (UserReportComment.Response) obj);
            // A non-String payload here throws ClassCastException, while a null payload passes the
            // cast.
            default:
                return ChatActionBottomSheetDialogFragment.onActionError(this.fragment, (String) obj);
        }
    }
}
