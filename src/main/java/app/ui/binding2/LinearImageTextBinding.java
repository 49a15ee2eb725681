package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearImageTextBinding implements i2.a_2 {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    /**
     * Same shape as CardImageTextBinding, but the root is a plain LinearLayout.
     */
    public LinearImageTextBinding(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
