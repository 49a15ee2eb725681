/*
 * Holds typed references to one onboarding team row, including a nested binding for its follow
 * button. inflate builds item_onboarding_team detached, optionally adds it to the parent, and
 * passes the root to bind. bind finds the four children in order and throws naming the first one
 * that is absent.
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

import databinding.FollowButtonBinding;

/**
 * A team row of the onboarding team grid (item_onboarding_team): logo, name, category and the
 * follow button.
 */
public final class TeamItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * A nested binding wrapping the team_follow_button view, so the button's inner views are
     * reached through this object.
     */
    @NonNull
    public final FollowButtonBinding followButton;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView teamNameText;

    public TeamItemBinding2(@NonNull LinearLayout rootView, @NonNull FollowButtonBinding followButton,
            @NonNull TextView categoryText, @NonNull ImageView logoImage, @NonNull TextView teamNameText) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.categoryText = categoryText;
        this.logoImage = logoImage;
        this.teamNameText = teamNameText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so bind receives the row root. With attachToParent true the
        // parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_onboarding_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the row's root view; the first missing child is named in the exception. */
    @NonNull
    public static TeamItemBinding2 bind(@NonNull View view) {
        int id = R.id.team_follow_button;
        View followView = ViewBindings.findChildViewById(view, id);
        if (followView != null) {
            // The follow button is bound as soon as it is found, before the remaining lookups. Any
            // exception from FollowButtonBinding.bind therefore surfaces ahead of a missing
            // category, logo or name view.
            FollowButtonBinding followButton = FollowButtonBinding.bind(followView);
            id = R.id.team_category_text;
            TextView categoryText = ViewBindings.findChildViewById(view, id);
            if (categoryText != null) {
                id = R.id.team_logo;
                ImageView logoImage = ViewBindings.findChildViewById(view, id);
                if (logoImage != null) {
                    id = R.id.team_name_text;
                    TextView teamNameText = ViewBindings.findChildViewById(view, id);
                    if (teamNameText != null) {
                        // The cast requires the row's root to be a LinearLayout.
                        return new TeamItemBinding2((LinearLayout) view, followButton, categoryText, logoImage,
                                teamNameText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
