/*
 * Holds a LinearLayout root, a nested PlayerControlsBinding as header and a RecyclerView as list,
 * all supplied by the caller.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot, while header and list are public
     * final fields that are read directly.
     */
    private final LinearLayout linearLayout1;
    @NonNull
    public final PlayerControlsBinding header;

    @NonNull
    public final RecyclerView list;

    public ListWithHeaderBinding(@NonNull LinearLayout linearLayout1,
            @NonNull PlayerControlsBinding playerControlsBinding,
            @NonNull RecyclerView recyclerView1) {
        this.linearLayout1 = linearLayout1;
        this.header = playerControlsBinding;
        this.list = recyclerView1;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout1;
    }
}
