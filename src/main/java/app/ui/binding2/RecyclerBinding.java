package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import headers.ChildTrendsBinding;

/** Layout with two included layouts and a RecyclerView. */
public final class RecyclerBinding implements ViewBinding {
  private final LinearLayout root;
  public final ChildTrendsBinding header; public final PlayerControlsBinding listHelper; public final RecyclerView recycler;
  /**
   * Header and list helper are binding objects rather than views.
   */
  public RecyclerBinding(LinearLayout root, ChildTrendsBinding header,
      PlayerControlsBinding listHelper, RecyclerView recycler) {
    this.root = root;
    this.header=header; this.listHelper=listHelper; this.recycler=recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
