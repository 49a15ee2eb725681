package app.ui.binding2;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import app.views.ItemBetCardBinding;

/** Scrollable layout with a text view and an included layout. */
public final class ScrollTextBinding implements ViewBinding {
  private final ScrollView root;
  public final TextView text;
  public final ItemBetCardBinding picker;
  /**
   * Keeps the scroll root, the text and the picker binding.
   */
  public ScrollTextBinding(ScrollView root, TextView text, ItemBetCardBinding picker) {
    this.root = root;
    this.text=text; this.picker=picker;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
