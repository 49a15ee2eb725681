/*
 * Holds a CardView root and the RecyclerView inside it; this class does no lookup or null check,
 * so the constructor stores whatever views it is given.
 */
package app.ui.binding2;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final CardView root;
    public final RecyclerView listView;
    
    public CardListBinding(CardView root, RecyclerView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
