package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextRowBinding implements ViewBinding {
    private final LinearLayout firstColumn;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * The column layout is the root. Title comes before subtitle, and both share a type.
     */
    public ImageTwoTextRowBinding(ImageView icon, LinearLayout firstColumn, TextView title, TextView subtitle) {
        this.firstColumn = firstColumn;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return firstColumn;
    }
}
