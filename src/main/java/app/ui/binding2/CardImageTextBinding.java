/*
 * Wraps one inflated row: a LinearLayoutCompat root holding an icon and a title. inflate builds it
 * from a layout, while the constructor takes views that were already found, and getRoot returns
 * the root for attaching.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class CardImageTextBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ImageView icon;
    public final TextView title;

    public CardImageTextBinding(LinearLayoutCompat root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    /** Inflates a language row (LanguageSettingsAdapter). */
    public static CardImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false, so it is not attached yet; addView runs
        // only when attachToParent is true, and a null parent then fails there.
        android.view.View view = inflater.inflate(com.taltanix.bw.R.layout.item_language_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // findViewById returns null for an absent id, so a missing icon or title leaves a null
        // field instead of throwing.
        return new CardImageTextBinding((LinearLayoutCompat) view,
                (ImageView) view.findViewById(com.taltanix.bw.R.id.icon),
                (TextView) view.findViewById(com.taltanix.bw.R.id.title));
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
