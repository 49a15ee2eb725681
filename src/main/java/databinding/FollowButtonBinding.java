/*
 * Gives typed access to a follow button: the icon, the text and the layout that boxes them, plus
 * the root, exposed both as rootView and as container. inflate builds the view and passes it to
 * bind. bind finds the three inner views below the root in a fixed order and throws with the first
 * missing id.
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
 * The follow button of a team row (layout date_of_birth): its box with icon and text; the root is
 * the container.
 */
public class FollowButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same object as rootView. It is set in the constructor rather than looked up, so
     * bind needs no id for it, and changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView followButtonImageView;

    @NonNull
    public final LinearLayout followButtonLayout;

    @NonNull
    public final TextView followButtonTextView;

    /**
     * Takes no separate container argument. Whatever root is passed here also becomes container.
     */
    public FollowButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView followButtonImageView, @NonNull LinearLayout followButtonLayout, @NonNull TextView followButtonTextView) {
        this.rootView = rootView;
        this.container = rootView;
        this.followButtonImageView = followButtonImageView;
        this.followButtonLayout = followButtonLayout;
        this.followButtonTextView = followButtonTextView;
    }

    @NonNull
    public static FollowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters, and the button is attached below. If
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.date_of_birth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowButtonBinding bind(@NonNull View rootView) {
        // id holds the id currently searched, so a break reports the first missing view. The
        // starting 0 is never reported, because each break follows an assignment.
        int id = 0;
        missingId: {
            id = R.id.followButtonImageView;
            ImageView followButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (followButtonImageView == null) {
                break missingId;
            }
            id = R.id.followButtonLayout;
            LinearLayout followButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (followButtonLayout == null) {
                break missingId;
            }
            id = R.id.followButtonTextView;
            TextView followButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (followButtonTextView == null) {
                break missingId;
            }
            // Reached only after all three lookups succeeded. The cast requires the root to be a
            // LinearLayout, or it throws ClassCastException.
            return new FollowButtonBinding((LinearLayout) rootView, followButtonImageView, followButtonLayout, followButtonTextView);
        }
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
