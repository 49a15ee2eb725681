/*
 * Holds a row layout and its image view; the LinearLayout passed first is the root that getRoot
 * returns.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    public final LinearLayout rowLayout;
    public final ImageView rowImage;

    public ImageRowBinding(LinearLayout rowLayout, ImageView rowImage) {
        this.rowLayout = rowLayout;
        this.rowImage = rowImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rowLayout;
    }
}
