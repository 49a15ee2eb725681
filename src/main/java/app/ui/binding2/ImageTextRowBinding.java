package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Row with an image and a text view. */
public final class ImageTextRowBinding implements i2.a_2 {
  public final LinearLayout row; public final ImageView image; public final TextView text;
  /**
   * Image and text differ in type, so swapped arguments are rejected at compile time.
   */
  public ImageTextRowBinding(LinearLayout row, ImageView image, TextView text) {
    this.row=row; this.image=image; this.text=text;
  }

  @Override
  public LinearLayout getRoot() {
    return row;
  }
}
