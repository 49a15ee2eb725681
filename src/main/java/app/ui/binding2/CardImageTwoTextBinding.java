package app.ui.binding2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Card content with an image and two labels. */
public final class CardImageTwoTextBinding implements i2.a_2 {
  public final ImageView image;
  public final TextView title, subtitle;
  public final CardView card;

  /**
   * Title comes before subtitle. Both are TextViews, so a swap compiles without error.
   */
  public CardImageTwoTextBinding(CardView card, ImageView image,
      TextView title, TextView subtitle) {
    this.card=card; this.image=image; this.title=title; this.subtitle=subtitle;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
