/*
 * Holds a CardView with one image and two labels. inflate creates the view tree and delegates to
 * bind, which looks up each child by id and stops at the first one that is missing. Callers that
 * already have a view can call bind directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltanix.bw.R;

/** Card content with an image and two labels. */
public final class CardImageTwoTextBinding implements ViewBinding {
  public final ImageView image;
  public final TextView title, subtitle;
  public final CardView card;

  public CardImageTwoTextBinding(CardView card, ImageView image,
      TextView title, TextView subtitle) {
    this.card=card; this.image=image; this.title=title; this.subtitle=subtitle;
  }

  /** Layout card_image_two_text; the Instagram cards of MediaSocialRecyclerAdapter inflate it. */
  public static CardImageTwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent can supply layout params; the view is added to the parent
    // by hand just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.card_image_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageTwoTextBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so the exception names the first absent
    // view. For example, if image is found but title is not, id is R.id.title when the throw runs.
    int id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = R.id.subtitle;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle != null) {
          // The root itself must be a CardView; any other root type makes this cast throw
          // ClassCastException.
          return new CardImageTwoTextBinding((CardView) rootView, image, title, subtitle);
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
