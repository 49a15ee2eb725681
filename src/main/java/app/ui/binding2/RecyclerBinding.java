package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import trends.ChildTrendsBinding;

/** Layout with two included layouts and a RecyclerView. */
public final class RecyclerBinding implements i2.a_2 {
  public final ChildTrendsBinding header; public final PlayerControlsBinding listHelper; public final RecyclerView recycler;
  /**
   * The root layout is not kept. Header and list helper are binding objects rather than views.
   */
  public RecyclerBinding(LinearLayout root, ChildTrendsBinding header,
      PlayerControlsBinding listHelper, RecyclerView recycler) {
    this.header=header; this.listHelper=listHelper; this.recycler=recycler;
  }
}
