/*
 * Holds the picker dialog's list, found by id under a LinearLayout root. bind fails with a
 * NullPointerException naming matchDialogPickerRecycler when the layout lacks it, and getRoot
 * returns the root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * The match event picker dialog: its list.
 */
public final class MatchDialogPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView matchDialogPickerRecycler;

    public MatchDialogPickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView matchDialogPickerRecycler) {
        this.rootView = rootView;
        this.matchDialogPickerRecycler = matchDialogPickerRecycler;
    }

    @NonNull
    public static MatchDialogPickerBinding bind(@NonNull View rootView) {
        int id = 0;
        missingId: {
            // Only one child is needed, so the block has a single exit. Either the list exists and
            // the binding is returned, or id still holds the list's id for the error message.
            id = R.id.matchDialogPickerRecycler;
            RecyclerView matchDialogPickerRecycler = ViewBindings.findChildViewById(rootView, id);
            if (matchDialogPickerRecycler == null) {
                break missingId;
            }
            return new MatchDialogPickerBinding((LinearLayout) rootView, matchDialogPickerRecycler);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
