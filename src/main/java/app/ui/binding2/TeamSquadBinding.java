/*
 * Holds typed references to one squad row's views, so the adapter can fill the header, the
 * player's number, flag and name, and the footer without repeated lookups. inflate creates
 * team_squad_item detached, optionally adds it to the parent, and hands the root to bind. bind
 * looks up seven children in a fixed order and either returns the binding or throws naming the
 * first one absent. Every lookup is required, so the layout must contain the header and footer
 * views in every row.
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
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

import androidx.viewbinding.ViewBinding;

/**
 * One row of the team page's squad list (TeamSquadAdapter): the group's header above the first row
 * (header layout and its text), the shirt number, name and flag inside a background whose rounding
 * follows the row's place, and a footer below the last row.
 */
public final class TeamSquadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Kept as a plain View, so bind accepts any view type for header_layout and footer_layout.
     */
    @NonNull
    public final View headerLayout;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final LinearLayout background;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View footerLayout;

    public TeamSquadBinding(@NonNull LinearLayout rootView, @NonNull View headerLayout,
            @NonNull TextView headerText, @NonNull LinearLayout background,
            @NonNull TextView numberText, @NonNull ImageView flagImage, @NonNull TextView nameText,
            @NonNull View footerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.background = background;
        this.numberText = numberText;
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static TeamSquadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so the binding's root is the row itself. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.team_squad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamSquadBinding bind(@NonNull View rootView) {
        // id is updated before every lookup and the nested ifs stop at the first null, so the
        // fall-through below reports that view. For example, without flag_image the message names
        // flag_image, and name_text and footer_layout are never looked up.
        int id = R.id.header_layout;
        View headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = R.id.background;
                LinearLayout background = ViewBindings.findChildViewById(rootView, id);
                if (background != null) {
                    id = R.id.number_text;
                    TextView numberText = ViewBindings.findChildViewById(rootView, id);
                    if (numberText != null) {
                        id = R.id.flag_image;
                        ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
                        if (flagImage != null) {
                            id = R.id.name_text;
                            TextView nameText = ViewBindings.findChildViewById(rootView, id);
                            if (nameText != null) {
                                id = R.id.footer_layout;
                                View footerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    // Reached only when all seven views were found. The root must
                                    // be a LinearLayout or the cast throws.
                                    return new TeamSquadBinding((LinearLayout) rootView, headerLayout,
                                            headerText, background, numberText, flagImage, nameText,
                                            footerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, so id is a layout id and getResourceName gives its
        // full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
