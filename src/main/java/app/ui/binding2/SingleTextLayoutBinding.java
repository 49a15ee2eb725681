package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SingleTextLayoutBinding implements i2.a_2 {
  public final TextView text;
  /**
   * Keeps only the text view; the panel argument is not stored.
   */
  public SingleTextLayoutBinding(LinearLayout panel, TextView text) { this.text=text; }
}
