/*
 * Binds a password field layout to typed fields. bind looks up six children by id in a fixed
 * order. Only when all six are present does it build the binding around the given root view. That
 * root view serves as both rootView and container.
 */
package app.rows;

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
 * A password field (password_field): its input, the show/hide toggle, the valid and invalid
 * marks, the helper label and the hint under it; the root is the container. The sign-up, login,
 * change and reset password forms all bind it with this class.
 */
public class PasswordFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView helperLabel;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView invalidIcon;

    @NonNull
    public final ImageView validIcon;

    @NonNull
    public final ImageView visibilityToggle;

    public PasswordFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView helperLabel, @NonNull TextView hintView, @NonNull EditText input, @NonNull ImageView invalidIcon, @NonNull ImageView validIcon, @NonNull ImageView visibilityToggle) {
        this.rootView = rootView;
        // container is the same view as rootView, not a separate child, so both fields refer to
        // the root.
        this.container = rootView;
        this.helperLabel = helperLabel;
        this.hintView = hintView;
        this.input = input;
        this.invalidIcon = invalidIcon;
        this.validIcon = validIcon;
        this.visibilityToggle = visibilityToggle;
    }

    @NonNull
    public static PasswordFieldBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup being tried. When a break leaves the labelled
        // block, id therefore names the child that was missing.
        int id = 0;
        // The labelled block gives all six checks one exit. Each null result breaks out to the
        // shared throw below instead of repeating it.
        missingId: {
            id = R.id.helperLabel;
            TextView helperLabel = ViewBindings.findChildViewById(rootView, id);
            if (helperLabel == null) {
                break missingId;
            }
            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }
            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.invalidIcon;
            ImageView invalidIcon = ViewBindings.findChildViewById(rootView, id);
            if (invalidIcon == null) {
                break missingId;
            }
            id = R.id.validIcon;
            ImageView validIcon = ViewBindings.findChildViewById(rootView, id);
            if (validIcon == null) {
                break missingId;
            }
            id = R.id.visibilityToggle;
            ImageView visibilityToggle = ViewBindings.findChildViewById(rootView, id);
            if (visibilityToggle == null) {
                break missingId;
            }
            // Control reaches this line only when all six lookups succeeded. The cast assumes the
            // bound root is a LinearLayout.
            return new PasswordFieldBinding((LinearLayout) rootView, helperLabel, hintView, input, invalidIcon, validIcon, visibilityToggle);
        }
        // getResourceName turns the int id into its resource name, so the message names the
        // missing child instead of giving a bare number.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
