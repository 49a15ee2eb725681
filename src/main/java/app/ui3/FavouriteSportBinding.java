package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.SportRowBinding;

import com.taltanix.bw.R;

/**
 * A sport with its picked teams (item_favourite_sport): the sport row on top and the team list
 * below. header and sportHeader are the same sport row, whose arrow (sportExpand) opens and
 * closes the list.
 */
public final class FavouriteSportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SportRowBinding item;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SportHeader header;
    @NonNull
    public final SportHeader sportHeader;

    /** The sport row seen as the list's header: its arrow. */
    public static final class SportHeader {
        @NonNull
        public final ImageView sportExpand;

        SportHeader(@NonNull ImageView sportExpand) {
            this.sportExpand = sportExpand;
        }
    }

    public FavouriteSportBinding(@NonNull LinearLayout rootView, @NonNull SportRowBinding item,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.item = item;
        this.recyclerView = recyclerView;
        this.header = new SportHeader(item.e);
        this.sportHeader = header;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavouriteSportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_favourite_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the row's root view; the first missing child is named in the exception. */
    @NonNull
    public static FavouriteSportBinding bind(@NonNull View view) {
        int id = R.id.sport_row;
        View row = ViewBindings.findChildViewById(view, id);
        if (row != null) {
            id = R.id.items_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                return new FavouriteSportBinding((LinearLayout) view, SportRowBinding.a(row), recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
