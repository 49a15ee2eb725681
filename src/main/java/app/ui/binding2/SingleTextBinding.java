package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Single text view. */
public final class SingleTextBinding implements i2.a_2 {
  public final TextView text;

  /**
   * Only the text view is kept; the panel is not stored.
   */
  public SingleTextBinding(LinearLayout panel, TextView text) {
    this.text=text;
  }
}
