package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Relative layout with two rows, a text view and an image. */
public final class RelativeRowBinding2 implements ViewBinding {
  private final RelativeLayout root;
  public final LinearLayout row1, row2;
  public final TextView text1;
  public final ImageView image;

  /**
   * Both rows share a type, so their order must match.
   */
  public RelativeRowBinding2(RelativeLayout root, LinearLayout row1,
      LinearLayout row2, TextView text1, ImageView image) {
    this.root = root;
    this.row1=row1; this.row2=row2; this.text1=text1; this.image=image;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /** Inflates dialog_user_profile_details (the public profile: remove, cancel, alias, photo). */
  public static RelativeRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.taltanix.bw.R.layout.dialog_user_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new RelativeRowBinding2((RelativeLayout) root, root.findViewById(com.taltanix.bw.R.id.profile_remove),
        root.findViewById(com.taltanix.bw.R.id.profile_cancel), root.findViewById(com.taltanix.bw.R.id.profile_alias),
        root.findViewById(com.taltanix.bw.R.id.profile_image));
  }
}
