/*
 * Pairs a CardView root with a RecyclerView and a header TextView; the class does no view lookup,
 * so callers pass views they have already found, and getRoot returns the card as given.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardRecyclerBinding implements ViewBinding {
    public final CardView root;
    public final RecyclerView recyclerList;
    public final TextView headerText;
    
    public CardRecyclerBinding(CardView root, RecyclerView recyclerList, TextView headerText) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.headerText = headerText;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
