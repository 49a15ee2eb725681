/*
 * Holds the views of one career-history row: the header and footer areas, the background
 * container, the icon image and three texts. inflate builds the row and passes its root to bind,
 * which looks up the seven children one by one and builds the binding only when all of them exist.
 * The public constructor also lets a caller assemble a binding from views it already has. The
 * national binding name in this package is an alias of this class, so both row kinds share these
 * fields and checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * One row of the player's club or national career history (PlayerCareerHistoryClubAdapter,
 * PlayerCareerHistoryNationalAdapter): team image, name,
 * country and years, inside a background whose rounding follows the row's place, with a header
 * above the first row and a footer below the last.
 */
public final class PlayerCareerHistoryClubItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as a plain View, so a view of any kind carrying the header id satisfies bind.
     */
    @NonNull
    public final View headerLayout;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final ImageView countryIconImage;
    @NonNull
    public final TextView nameClub;
    @NonNull
    public final TextView dateClub;
    @NonNull
    public final TextView datePlaying;
    @NonNull
    public final View footerLayout;

    /**
     * Public, so this path skips bind's existence checks. Callers must pass non-null views in
     * exactly this order.
     */
    public PlayerCareerHistoryClubItemBinding(@NonNull LinearLayout rootView, @NonNull View headerLayout,
            @NonNull LinearLayout background, @NonNull ImageView countryIconImage,
            @NonNull TextView nameClub, @NonNull TextView dateClub, @NonNull TextView datePlaying,
            @NonNull View footerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.background = background;
        this.countryIconImage = countryIconImage;
        this.nameClub = nameClub;
        this.dateClub = dateClub;
        this.datePlaying = datePlaying;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static PlayerCareerHistoryClubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row root, not the parent, reaches bind. A true flag then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.player_career_history_club_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerCareerHistoryClubItemBinding bind(@NonNull View rootView) {
        // Nested checks do the work of a labelled block. Each level sets id before its lookup, so
        // when a check fails, control drops through every closing brace to the throw with id
        // naming that view.
        int id = R.id.header_layout;
        View headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.background;
            LinearLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.country_icon_image;
                ImageView countryIconImage = ViewBindings.findChildViewById(rootView, id);
                if (countryIconImage != null) {
                    id = R.id.name_club;
                    TextView nameClub = ViewBindings.findChildViewById(rootView, id);
                    if (nameClub != null) {
                        id = R.id.date_club;
                        TextView dateClub = ViewBindings.findChildViewById(rootView, id);
                        if (dateClub != null) {
                            id = R.id.date_playing;
                            TextView datePlaying = ViewBindings.findChildViewById(rootView, id);
                            if (datePlaying != null) {
                                id = R.id.footer_layout;
                                View footerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    // Only the innermost branch returns, and its cast needs a
                                    // LinearLayout root.
                                    return new PlayerCareerHistoryClubItemBinding((LinearLayout) rootView,
                                            headerLayout, background, countryIconImage, nameClub,
                                            dateClub, datePlaying, footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with no date_club child, the checks pass header, background, icon and name, id
        // becomes R.id.date_club, and the message names date_club.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
