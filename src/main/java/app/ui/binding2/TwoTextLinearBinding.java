/*
 * Holds a LinearLayout panel and two text views from the caller; the panel, kept private, is
 * exposed only through getRoot.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextLinearBinding implements ViewBinding {
  private final LinearLayout panel;
  public final TextView firstText;
  public final TextView secondText;

  public TwoTextLinearBinding(LinearLayout panel, TextView firstText, TextView secondText) {
    this.panel = panel;
    this.firstText=firstText; this.secondText=secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return panel;
  }
}
