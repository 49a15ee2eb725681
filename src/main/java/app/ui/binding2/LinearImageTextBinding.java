/*
 * Holds a LinearLayout row with an icon and a title for the sport-order settings list. It is built
 * either by inflate or from views the caller already has, and getRoot returns the row.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LinearImageTextBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;

    public LinearImageTextBinding(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /** Inflates a sport row of the sport order settings (SportOrderSettingsAdapter). */
    public static LinearImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent can supply layout params; the row is added to
        // the parent only when attachToParent is true.
        android.view.View view = inflater.inflate(com.taltanix.bw.R.layout.item_sport_order_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // No presence check is done: if the id is missing, findViewById returns null and that null
        // is stored in the field.
        return new LinearImageTextBinding((LinearLayout) view,
                (ImageView) view.findViewById(com.taltanix.bw.R.id.icon),
                (TextView) view.findViewById(com.taltanix.bw.R.id.title));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
