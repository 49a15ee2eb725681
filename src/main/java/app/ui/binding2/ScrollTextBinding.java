package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;

import bets.ItemBetCardBinding;

/** Scrollable layout with a text view and an included layout. */
public final class ScrollTextBinding implements i2.a_2 {
  public final TextView text;
  public final ItemBetCardBinding picker;
  /**
   * The scroll root is not stored; only the text and picker binding are kept.
   */
  public ScrollTextBinding(ScrollView root, TextView text, ItemBetCardBinding picker) {
    this.text=text; this.picker=picker;
  }
}
