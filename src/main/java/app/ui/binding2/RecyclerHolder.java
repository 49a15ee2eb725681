package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * An included list that is itself the RecyclerView (the written q(11, list)): its list is read
 * as e.
 */
public final class RecyclerHolder implements ViewBinding {
    public final int kind;
    @NonNull
    public final RecyclerView e;

    public RecyclerHolder(int kind, @NonNull RecyclerView e) {
        this.kind = kind;
        this.e = e;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return e;
    }
}
