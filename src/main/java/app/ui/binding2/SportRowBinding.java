package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/**
 * A sport row (layout_sport_row), under the field names the onboarding adapters read: d the
 * picked team count, e the arrow, f the sport's picture, g its name.
 */
public final class SportRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final TextView g;

    public SportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView d, @NonNull ImageView e,
            @NonNull ImageView f, @NonNull TextView g) {
        this.rootView = rootView;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds the row's root view; the first missing child is named in the exception. */
    @NonNull
    public static SportRowBinding a(@NonNull View view) {
        int id = R.id.sport_row_count;
        TextView count = ViewBindings.findChildViewById(view, id);
        if (count != null) {
            id = R.id.sport_row_arrow;
            ImageView arrow = ViewBindings.findChildViewById(view, id);
            if (arrow != null) {
                id = R.id.sport_row_image;
                ImageView image = ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = R.id.sport_row_name;
                    TextView name = ViewBindings.findChildViewById(view, id);
                    if (name != null) {
                        return new SportRowBinding((LinearLayout) view, count, arrow, image, name);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
