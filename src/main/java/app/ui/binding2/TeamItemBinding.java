package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * One favourite team row (layout favourites_team_item, FavouritesTeamsAdapter looks its views up by
 * number): the sport title above the group, the team's logo and name and its favourite star.
 */
public final class TeamItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout background;

    @NonNull
    public final ImageView favouriteIcon;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView title;

    public TeamItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
            @NonNull ImageView favouriteIcon, @NonNull ImageView itemIcon, @NonNull TextView teamName,
            @NonNull LinearLayout titleLayout, @NonNull TextView title) {
        this.rootView = rootView;
        this.background = background;
        this.favouriteIcon = favouriteIcon;
        this.itemIcon = itemIcon;
        this.teamName = teamName;
        this.titleLayout = titleLayout;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
