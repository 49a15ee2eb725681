package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class SingleTextLayoutBinding implements ViewBinding {
  private final LinearLayout panel;
  public final TextView text;
  /**
   * Keeps the text view; the panel argument is the root.
   */
  public SingleTextLayoutBinding(LinearLayout panel, TextView text) {
    this.panel = panel; this.text=text; }

  @Override
  public LinearLayout getRoot() {
    return panel;
  }
}
