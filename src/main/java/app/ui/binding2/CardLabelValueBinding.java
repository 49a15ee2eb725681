package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Card with two rows, each followed by a text view. */
public final class CardLabelValueBinding implements ViewBinding {
  public final LinearLayout labelRow, valueRow;
  public final TextView label, value;
  public final CardView card;
  /** The rows under the names ComponentPlayerStatsDisciplineAdapter reads: red cards, then yellow cards. */
  public final LinearLayout playerRedCardsLayout, playerYellowCardsLayout;
  public final TextView playerRedCardsValue, playerYellowCardsValue;

  /**
   * Each row is followed by its own text view: label row, label, value row, value.
   */
  public CardLabelValueBinding(CardView card, LinearLayout labelRow,
      TextView label, LinearLayout valueRow, TextView value) {
    this.card=card; this.labelRow=labelRow; this.label=label; this.valueRow=valueRow; this.value=value;
    this.playerRedCardsLayout=labelRow; this.playerRedCardsValue=label; this.playerYellowCardsLayout=valueRow; this.playerYellowCardsValue=value;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
