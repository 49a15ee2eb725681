package app.ui3;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The collapsible favourites section of a match list (item_favourites_group): the card, its
 * arrow and the list of favourite matches. FavouritesAdapter finds the views; the title and icon
 * are only checked, not kept.
 */
public final class ItemFavouritesGroupBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView favouritesArrow;
    @NonNull
    public final RecyclerView favouritesRecyclerView;

    public ItemFavouritesGroupBinding(@NonNull CardView rootView, @NonNull ImageView favouritesArrow,
            @NonNull RecyclerView favouritesRecyclerView) {
        this.rootView = rootView;
        this.favouritesArrow = favouritesArrow;
        this.favouritesRecyclerView = favouritesRecyclerView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
