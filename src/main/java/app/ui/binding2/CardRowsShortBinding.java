/*
 * Holds a card with three row layouts and their value text views, all supplied by the caller. Each
 * view is also stored under an offsides or air-challenges name, so both field sets refer to the
 * same three pairs.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Card with three row and text pairs. */
public final class CardRowsShortBinding implements ViewBinding {
  public final LinearLayout row1, row2, row3;
  public final TextView row1Value, row2Value, row3Value;
  public final CardView card;
  /** The rows under the names ComponentPlayerStatsOtherAdapter reads: offsides, air challenges lost, won. */
  public final LinearLayout playerOffsidesLayout, playerTotalAirChallengesLostLayout, playerTotalAirChallengesWonLayout;
  public final TextView playerOffsidesValue, playerTotalAirChallengesLostValue, playerTotalAirChallengesWonValue;
  /**
   * Arguments come in layout then value pairs: rows 1, 2 and 3.
   */
  public CardRowsShortBinding(CardView card, LinearLayout row1,
      TextView row1Value, LinearLayout row2, TextView row2Value,
      LinearLayout row3, TextView row3Value) {
    this.card=card; this.row1=row1; this.row1Value=row1Value; this.row2=row2;
    this.row2Value=row2Value; this.row3=row3; this.row3Value=row3Value;
    // Row 1 is offsides, row 2 is air challenges lost and row 3 is air challenges won; these are
    // aliases of the rowN fields.
    this.playerOffsidesLayout=row1; this.playerOffsidesValue=row1Value; this.playerTotalAirChallengesLostLayout=row2;
    this.playerTotalAirChallengesLostValue=row2Value; this.playerTotalAirChallengesWonLayout=row3; this.playerTotalAirChallengesWonValue=row3Value;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
