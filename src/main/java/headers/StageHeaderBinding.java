package headers;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The stage selector over the player statistics: the stage's category image, its title and the
 * selector arrow; the root is the selector.
 */
public final class StageHeaderBinding implements ViewBinding {
    @NonNull
    public final ImageView selectorIcon;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final LinearLayout selector;

    @NonNull
    public final TextView title;

    public StageHeaderBinding(@NonNull ImageView selectorIcon, @NonNull ImageView categoryImage,
            @NonNull LinearLayout selector, @NonNull TextView title) {
        this.selectorIcon = selectorIcon;
        this.categoryImage = categoryImage;
        this.selector = selector;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return selector;
    }
}
