/*
 * Holds a card with five row layouts, each paired with a value text view, all passed in by the
 * caller. The constructor stores each view twice: once under the positional rowN names and once
 * under the defending-stats names, so both sets of fields refer to the same objects.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Card with repeated row and text views. */
public final class CardRowsBinding implements ViewBinding {
  /**
   * Position 1 to 5 follows the constructor's argument order, not anything in the layout.
   */
  public final LinearLayout row1, row2, row3, row4, row5;
  public final TextView row1Value, row2Value, row3Value, row4Value, row5Value;
  public final CardView card;
  /**
   * The rows under the names ComponentPlayerStatsDefendingAdapter reads: clearances, defensive
   * errors, intercepted crosses, penalties conceded, tackles.
   */
  public final LinearLayout playerClearancesLayout, playerDefensiveErrorsLayout, playerInterpretedCrossesLayout, playerPenaltiesConcededLayout, playerTacklesLayout;
  public final TextView playerClearancesValue, playerDefensiveErrorsValue, playerInterpretedCrossesValue, playerPenaltiesConcededValue, playerTacklesValue;
  public CardRowsBinding(CardView card, LinearLayout row1, TextView row1Value,
      LinearLayout row2, TextView row2Value, LinearLayout row3,
      TextView row3Value, LinearLayout row4, TextView row4Value,
      LinearLayout row5, TextView row5Value) {
    // The five pairs are taken in order, layout first and then its value: rowN always comes with
    // rowNValue.
    this.card=card; this.row1=row1; this.row1Value=row1Value; this.row2=row2; this.row2Value=row2Value;
    this.row3=row3; this.row3Value=row3Value; this.row4=row4; this.row4Value=row4Value; this.row5=row5;
    this.row5Value=row5Value;
    // These are aliases, not copies. playerTacklesLayout is the same object as row5, so swapping
    // arguments moves both names at once.
    this.playerClearancesLayout=row1; this.playerClearancesValue=row1Value; this.playerDefensiveErrorsLayout=row2; this.playerDefensiveErrorsValue=row2Value;
    this.playerInterpretedCrossesLayout=row3; this.playerInterpretedCrossesValue=row3Value; this.playerPenaltiesConcededLayout=row4;
    this.playerPenaltiesConcededValue=row4Value; this.playerTacklesLayout=row5; this.playerTacklesValue=row5Value;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
