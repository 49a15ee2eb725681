package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Image and two text views. */
public final class TwoTextImageBinding implements ViewBinding {
  private final LinearLayout panel;
  public final ImageView avatar;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Title and subtitle share a type, so swapping them compiles silently; the panel is the root.
   */
  public TwoTextImageBinding(ImageView avatar, LinearLayout panel,
      TextView titleText, TextView subtitleText) {
    this.panel = panel;
    this.avatar=avatar; this.titleText=titleText; this.subtitleText=subtitleText;
  }

  @Override
  public LinearLayout getRoot() {
    return panel;
  }
}
