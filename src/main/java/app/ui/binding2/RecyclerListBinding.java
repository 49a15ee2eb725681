/*
 * Pairs a LinearLayout root with the RecyclerView inside it. The constructor only stores both
 * references, and getRoot hands back the root.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding class for a {@link LinearLayout}-rooted layout holding a list.
 */
public final class RecyclerListBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;

        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
