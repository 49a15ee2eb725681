/*
 * Pairs a RecyclerView with a header TextView under a LinearLayout root; the constructor only
 * stores references, so any null passed in stays null in the public fields.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerList;
    public final TextView headerText;
    
    public ListHeaderBinding(LinearLayout rootView, RecyclerView recyclerList, TextView headerText) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.headerText = headerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
