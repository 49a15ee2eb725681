package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Image with a row and a text view. */
public final class ImageTextRowsBinding implements ViewBinding {
  private final LinearLayout row1;
  public final LinearLayout row2;
  public final ImageView image;
  public final TextView text1;
  /**
   * The first row is the root; the second is kept as a field.
   */
  public ImageTextRowsBinding(ImageView image, LinearLayout row1,
      LinearLayout row2, TextView text1) {
    this.row1 = row1;
    this.image=image; this.row2=row2; this.text1=text1;
  }

  @Override
  public LinearLayout getRoot() {
    return row1;
  }
}
