package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * Holds the views of the included search bar: the text input and the button that clears it.
 */
public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView clearButton;

    public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull TextView clearButton) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the bar's root view; the first missing child is named in the exception. */
    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        int id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(view, id);
        if (searchInput != null) {
            id = R.id.clear_button;
            TextView clearButton = ViewBindings.findChildViewById(view, id);
            if (clearButton != null) {
                return new SearchBarBinding((LinearLayout) view, searchInput, clearButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
