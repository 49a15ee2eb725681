/*
 * Holds an image with a caption and a subcaption under a LinearLayout root; no lookup happens
 * here, and all views come in through the constructor.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageCaptionBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView captionText;
    public final TextView subcaptionText;
    
    /**
     * The image comes before the root in the argument list, unlike most bindings here, so call
     * sites must keep that order.
     */
    public ImageCaptionBinding(ImageView imageView, LinearLayout root, TextView captionText, TextView subcaptionText) {
        this.root = root;
        this.imageView = imageView;
        this.captionText = captionText;
        this.subcaptionText = subcaptionText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
