/*
 * Wraps one drawer row: an icon, a label and a badge. The class has no inflate method, so the
 * caller inflates the row and passes its root to bind. bind checks the three ids in turn and
 * throws, naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltanix.bw.R;

/**
 * One drawer row: its icon, its text and the "new" badge.
 */
public final class ItemRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView drawerImage;
    @NonNull
    public final TextView drawerText;
    @NonNull
    public final TextView drawerNew;

    public ItemRowBinding(@NonNull LinearLayout root, @NonNull ImageView drawerImage, @NonNull TextView drawerText,
            @NonNull TextView drawerNew) {
        this.root = root;
        this.drawerImage = drawerImage;
        this.drawerText = drawerText;
        this.drawerNew = drawerNew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Nested ifs take the place of a labelled block: only the innermost branch returns, and every
     * other path falls through to the throw.
     */
    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // id is updated before each lookup; if drawer_image is found but drawer_text is not, id
        // equals R.id.drawer_text when the throw runs.
        int id = R.id.drawer_image;
        ImageView drawerImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (drawerImage != null) {
            id = R.id.drawer_text;
            TextView drawerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (drawerText != null) {
                id = R.id.drawer_new;
                TextView drawerNew = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (drawerNew != null) {
                    // The root must be a LinearLayout; any other root fails with a
                    // ClassCastException.
                    return new ItemRowBinding((LinearLayout) rootView, drawerImage, drawerText, drawerNew);
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
