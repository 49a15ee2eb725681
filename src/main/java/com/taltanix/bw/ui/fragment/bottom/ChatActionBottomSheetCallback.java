/*
 * Handles the results of the chat action sheet's comment requests, chosen by an action code set at
 * construction. A delete result posts the deleted comment on the default EventBus and closes the
 * sheet. A report result only closes the sheet. A failure logs an analytics event and shows a
 * short toast. Each branch returns Unit.INSTANCE to meet the Kotlin Function1 contract.
 */
package com.taltanix.bw.ui.fragment.bottom;

import android.widget.Toast;

import com.taltanix.bw.root.data.models.bus.BusOnCommentDelete;

import org.greenrobot.eventbus.EventBus;

import app.notification.AnalyticsWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback for the chat action sheet. The delete and report responses for 0 and 1 are not
 * read; any other action takes an error message string.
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
                // The event carries the sheet's class along with the comment id and the parent
                // comment id, so subscribers get both ids.
                EventBus.getDefault().post(new BusOnCommentDelete(this.fragment.getClass(), this.fragment.getCommentId(), this.fragment.getParentCommentId()));
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                // The cast throws ClassCastException if a non-String value reaches this branch.
                // The event value is "action_error_" plus the message, so "timeout" is logged as
                // "action_error_timeout".
                String message = (String) obj;
                AnalyticsWrapper.INSTANCE.trackValueEvent("user_comments_network", "action_error_" + message);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the error arrives.
                Toast.makeText(this.fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
        }
    }
}
