package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Image, headline and two rows. */
public final class ImageRowsBinding implements ViewBinding {
  public final ImageView image; public final TextView headline; public final LinearLayout subtitleRow1, subtitleRow2;
  /**
   * The same views under the names the sport selector row reads: its background layout, sport
   * icon and sport name (ids in name order: background, iv_sport, tv_sport).
   */
  public final LinearLayout background; public final ImageView ivSport; public final TextView tvSport;
  public ImageRowsBinding(ImageView image, LinearLayout subtitleRow1,
      LinearLayout subtitleRow2, TextView headline) {
    this.image=image; this.headline=headline; this.subtitleRow1=subtitleRow1; this.subtitleRow2=subtitleRow2;
    this.background=subtitleRow2; this.ivSport=image; this.tvSport=headline;
  }
  /**
   * Inflates without attaching to the panel, which only supplies layout parameters. Throws if any
   * required view is missing.
   */
  public static ImageRowsBinding inflate(LayoutInflater inflater, ViewGroup panel) {
    View view = inflater.inflate(2131558533, panel, false);
    // id of the view being looked up, reported if it is missing
    int id = 2131361979;
    LinearLayout subtitleRow2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131361979);
    if (subtitleRow2 != null) {
      id = 2131362624;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, 2131362624);
      if (image != null) {
        id = 2131363611;
        TextView headline = (TextView) ViewBindings.findChildViewById(view, 2131363611);
        if (headline != null) {
          // The root itself is passed as the first subtitle row, so the layout root must be a
          // LinearLayout.
          return new ImageRowsBinding(image, (LinearLayout) view, subtitleRow2, headline);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public LinearLayout getRoot() {
    return subtitleRow1;
  }
}
