/*
 * Gives typed access to one favourite stage row: two inner linear layouts, two image views and the
 * title text. inflate creates the row and passes it to bind. bind looks up the five views below
 * the root in a fixed order and either builds the binding or throws, naming the first missing id.
 */
package databinding;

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
 * One favourite stage row: the sport title above the group, the stage image and name and its
 * favourite star.
 */
public final class FavouritesStageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by id below the root, so it is a different view from rootView. Styling it leaves the
     * root untouched.
     */
    @NonNull
    public final LinearLayout background;

    @NonNull
    public final ImageView favouriteIcon;

    @NonNull
    public final ImageView stageImage;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView titleText;

    public FavouritesStageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background, @NonNull ImageView favouriteIcon, @NonNull ImageView stageImage, @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.background = background;
        this.favouriteIcon = favouriteIcon;
        this.stageImage = stageImage;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FavouritesStageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here, and the row is attached separately
        // below. If attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.favourites_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavouritesStageBinding bind(@NonNull View rootView) {
        // id holds the id currently searched, so the exception after the block names the first
        // missing view. The starting 0 is never reported, because each break follows an
        // assignment.
        int id = 0;
        missingId: {
            id = R.id.background;
            LinearLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.favouriteIcon;
            ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favouriteIcon == null) {
                break missingId;
            }
            id = R.id.stageImage;
            ImageView stageImage = ViewBindings.findChildViewById(rootView, id);
            if (stageImage == null) {
                break missingId;
            }
            // titleLayout and titleText are looked up independently; each layout used with this
            // binding must contain both, or bind throws.
            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded. The cast requires the row root to be a
            // LinearLayout and throws ClassCastException otherwise.
            return new FavouritesStageBinding((LinearLayout) rootView, background, favouriteIcon, stageImage, titleLayout, titleText);
        }
        String missing = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the missing view, for example id/stageImage,
        // rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
