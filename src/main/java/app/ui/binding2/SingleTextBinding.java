package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Single text view. */
public final class SingleTextBinding implements ViewBinding {
  private final LinearLayout panel;
  public final TextView text;

  /**
   * The panel is the root; the text view is kept beside it.
   */
  public SingleTextBinding(LinearLayout panel, TextView text) {
    this.panel = panel;
    this.text=text;
  }

  @Override
  public LinearLayout getRoot() {
    return panel;
  }
}
