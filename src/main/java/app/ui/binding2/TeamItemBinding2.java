package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import components.DateOfBirthBinding;

/**
 * A team row of the onboarding team grid (item_onboarding_team): logo, name, category and the
 * follow button.
 */
public final class TeamItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DateOfBirthBinding followButton;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView teamNameText;

    public TeamItemBinding2(@NonNull LinearLayout rootView, @NonNull DateOfBirthBinding followButton,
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
}
