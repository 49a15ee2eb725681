package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** Card with two rows, each followed by a text view. */
public final class CardLabelValueBinding implements i2.a_2 {
  public final LinearLayout labelRow, valueRow;
  public final TextView label, value;
  public final CardView card;

  /**
   * Each row is followed by its own text view: label row, label, value row, value.
   */
  public CardLabelValueBinding(CardView card, LinearLayout labelRow,
      TextView label, LinearLayout valueRow, TextView value) {
    this.card=card; this.labelRow=labelRow; this.label=label; this.valueRow=valueRow; this.value=value;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
