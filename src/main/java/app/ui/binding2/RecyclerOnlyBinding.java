/*
 * Pairs a LinearLayout root with one RecyclerView. It has no inflate or bind method, so whoever
 * constructs it must find both views first. Nothing here checks that the list is inside the root
 * or that either reference is non-null.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {
    /**
     * Private, so outside code reaches the root only through getRoot().
     */
    private final LinearLayout linearLayout;
    public final RecyclerView itemList;

    public RecyclerOnlyBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.linearLayout = linearLayout;
        this.itemList = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return linearLayout;
    }
}
