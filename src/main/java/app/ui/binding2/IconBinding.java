/*
 * Holds a LinearLayout root and one ImageView; both reach the constructor unchecked, and getRoot
 * hands back the root as passed.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IconBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView iconImage;
    
    public IconBinding(LinearLayout rootView, ImageView iconImage) {
        this.rootView = rootView;
        this.iconImage = iconImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
