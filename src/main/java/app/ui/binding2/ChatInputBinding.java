/*
 * Holds the text field and send button of the chat input row under a LinearLayout root. bind looks
 * up editText first, and sendLayout only if editText was found. It throws NullPointerException
 * naming the id it stopped on. getRoot returns the view given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * The comment input row of the chat text sheet (layout row_chat_input): the text field and the
 * send button beside it.
 */
public final class ChatInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText editText;
    public final LinearLayout sendLayout;

    public ChatInputBinding(LinearLayout root, EditText editText, LinearLayout sendLayout) {
        this.root = root;
        this.editText = editText;
        this.sendLayout = sendLayout;
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the throw below reports the one that failed. If
        // editText is missing, sendLayout is never searched and the message names editText.
        int id = R.id.editText;
        EditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.sendLayout;
            LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendLayout != null) {
                // The cast runs only after both lookups succeed; a root that is not a LinearLayout
                // gives ClassCastException here.
                return new ChatInputBinding((LinearLayout) rootView, editText, sendLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
