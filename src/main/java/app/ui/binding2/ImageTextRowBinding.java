/*
 * Binds a row made of a LinearLayout root with an image and a text view. inflate creates the view
 * and delegates to bind. bind checks the image and then the text, and throws if either is absent.
 */
package app.ui.binding2;

import com.taltanix.bw.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Row with an image and a text view. */
public final class ImageTextRowBinding implements ViewBinding {
  public final LinearLayout row; public final ImageView image; public final TextView text;
  public ImageTextRowBinding(LinearLayout row, ImageView image, TextView text) {
    this.row=row; this.image=image; this.text=text;
  }

  @Override
  public LinearLayout getRoot() {
    return row;
  }

    /** Inflates image_text_row; attachToParent adds the root to parent. */
    public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach set to false the parent only supplies layout params; the view is added to it
        // explicitly below when attachToParent is true.
        View view = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageTextRowBinding bind(View view) {
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw. id still
        // holds the last id tried, so the message names the first missing child.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) break missingId;
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) break missingId;
            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new ImageTextRowBinding((LinearLayout) view, image, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
