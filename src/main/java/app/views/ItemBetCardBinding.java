/*
 * Holds the views of one form field layout, found by id under a LinearLayout root. bind is the
 * only way shown to build it from a view tree: it looks up seven children in a fixed order and
 * stops with an error at the first one missing. getRoot returns the root that bind received.
 */
package app.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.taltanix.bw.R;
import androidx.viewbinding.ViewBinding;

/**
 * A form field of the account forms (phone number with its prefix, languages): the field
 * container with its input (inner), label, valid mark (frame), the extra line under it (the
 * error text, or the language list), and the card with its icon (item_bet_card).
 */
public class ItemBetCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View cardView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View extra;

    @NonNull
    public final ImageView frame;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EditText inner;

    @NonNull
    public final TextView label;

    public ItemBetCardBinding(@NonNull LinearLayout rootView, @NonNull View cardView, @NonNull LinearLayout container, @NonNull View extra, @NonNull ImageView frame, @NonNull ImageView icon, @NonNull EditText inner, @NonNull TextView label) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.extra = extra;
        this.frame = frame;
        this.icon = icon;
        this.inner = inner;
        this.label = label;
    }

    @NonNull
    public static ItemBetCardBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so after a break it still names the view that was not
        // found. The starting 0 is never read, because the first statement in the block overwrites
        // it.
        int id = 0;
        // The labeled block stands in for nested ifs: each failed lookup jumps past the return to
        // the error code below. Only a full set of seven views reaches the constructor.
        missingId: {
            id = R.id.cardView;
            // findChildViewById searches the views below rootView, not rootView itself. cardView
            // and extra are typed as plain View, so a view of any class with those ids passes.
            View cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.extra;
            View extra = ViewBindings.findChildViewById(rootView, id);
            if (extra == null) {
                break missingId;
            }
            id = R.id.frame;
            ImageView frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.inner;
            EditText inner = ViewBindings.findChildViewById(rootView, id);
            if (inner == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout. With another root class this
            // throws ClassCastException, not the missing-view error.
            return new ItemBetCardBinding((LinearLayout) rootView, cardView, container, extra, frame, icon, inner, label);
        }
        // Example: if every view but frame is present, the block breaks with id equal to
        // R.id.frame. The message then ends in frame's full resource name rather than a bare
        // number.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
