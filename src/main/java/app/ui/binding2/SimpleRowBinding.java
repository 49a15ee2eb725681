/*
 * Inflates the chat text bottom-sheet layout and nests a ChatInputBinding for its included row, so
 * callers reach the input views through includedRow. The include is the only child required here;
 * anything inside it is left to ChatInputBinding.bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

public final class SimpleRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ChatInputBinding includedRow;
    
    public SimpleRowBinding(LinearLayout root, ChatInputBinding includedRow) {
        this.root = root;
        this.includedRow = includedRow;
    }

    /** Inflates the chat text sheet (layout bottom_sheet_chat_text) and binds its included input row. */
    public static SimpleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when requested, so the returned root is the
        // sheet's own LinearLayout even with attachToParent true.
        View root = inflater.inflate(R.layout.bottom_sheet_chat_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View includedRow = ViewBindings.findChildViewById(root, R.id.includedRow);
        // With attachToParent true the sheet is already in parent when this throws.
        if (includedRow == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.includedRow));
        }
        return new SimpleRowBinding((LinearLayout) root, ChatInputBinding.bind(includedRow));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
