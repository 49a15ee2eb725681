/*
 * Holds the views of the player bio card under a CardView root, exactly as the constructor
 * receives them. There is no inflate or bind here, so the caller finds each view. Each bio row is
 * two fields, the row layout and its value text, so a row's visibility and its value go through
 * different references. The country flag image stands apart from the country row. getRoot returns
 * the CardView.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The player's bio card (ComponentPlayerBioAdapter): position, then the age, birth date, country,
 * height and weight rows, each a row layout with its value text.
 */
public final class ComponentPlayerBioBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * Comes before positionText and the row pairs in the constructor, apart from the country row;
     * callers must pass it second.
     */
    @NonNull
    public final ImageView countryImage;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final LinearLayout ageLayout;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final LinearLayout birthLayout;
    @NonNull
    public final TextView birthText;
    @NonNull
    public final LinearLayout countryLayout;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final LinearLayout heightLayout;
    @NonNull
    public final TextView heightText;
    @NonNull
    public final LinearLayout weightLayout;
    @NonNull
    public final TextView weightText;

    public ComponentPlayerBioBinding(@NonNull CardView rootView, @NonNull ImageView countryImage,
            @NonNull TextView positionText, @NonNull LinearLayout ageLayout, @NonNull TextView ageText,
            @NonNull LinearLayout birthLayout, @NonNull TextView birthText,
            @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
            @NonNull LinearLayout heightLayout, @NonNull TextView heightText,
            @NonNull LinearLayout weightLayout, @NonNull TextView weightText) {
        this.rootView = rootView;
        this.countryImage = countryImage;
        this.positionText = positionText;
        this.ageLayout = ageLayout;
        this.ageText = ageText;
        this.birthLayout = birthLayout;
        this.birthText = birthText;
        this.countryLayout = countryLayout;
        this.countryText = countryText;
        this.heightLayout = heightLayout;
        this.heightText = heightText;
        this.weightLayout = weightLayout;
        this.weightText = weightText;
    }

    /**
     * Returns the first constructor argument.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
