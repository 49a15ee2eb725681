/*
 * Binds an existing LinearLayout to its image, name and value children. bind looks up the three in
 * a fixed order and throws on the first one absent, so the exception names only one missing view
 * even if several are gone.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView nameText;
    public final TextView valueText;
    
    public ImageInfoBinding(ImageView imageView, LinearLayout root, TextView nameText, TextView valueText) {
        this.root = root;
        this.imageView = imageView;
        this.nameText = nameText;
        this.valueText = valueText;
    }
    
    public static ImageInfoBinding bind(View rootView) {
        // Set only on the failure path, to the id whose lookup came back null; the success path
        // returns before this is read.
        final int missingId;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362326);
        if (imageView != null) {
            final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362328);
            if (nameText != null) {
                final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, 2131362329);
                if (valueText != null) {
                    // The root cast assumes the bound view is a LinearLayout; any other type
                    // throws ClassCastException here, after all three lookups have succeeded.
                    return new ImageInfoBinding(imageView, (LinearLayout) rootView, nameText, valueText);
                } else {
                    missingId = 2131362329;
                }
            } else {
                missingId = 2131362328;
            }
        } else {
            missingId = 2131362326;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
