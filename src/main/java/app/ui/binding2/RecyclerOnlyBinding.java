package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

/**
 * Holds one RecyclerView reference; nothing is checked on construction.
 */
public final class RecyclerOnlyBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    // The root view is accepted but not kept.
    public RecyclerOnlyBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
