/*
 * Holds a card with eight row layouts and their text views, all passed in by the caller. The first
 * two pairs are named title and subtitle, and the rest are row3 to row8. The constructor also
 * stores every view under a goalkeeper-stats name, so each view can be reached through two fields.
 * The constructor takes both title views before both subtitle views, unlike the later pairs.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Card with two rows, two text views and repeated row and text pairs. */
public final class CardRowsExtendedBinding implements ViewBinding {
  /**
   * titleRow and subtitleRow stand in place of row1 and row2; row3 to row8 each pair with the
   * matching rowNValue.
   */
  public final LinearLayout titleRow, subtitleRow, row3, row4, row5, row6, row7, row8;
  public final TextView titleText, subtitleText, row3Value, row4Value, row5Value, row6Value, row7Value, row8Value;
  public final CardView card;
  /**
   * The rows under the names ComponentPlayerStatsGoalKeeperAdapter reads: the clean sheets rows
   * (count row, percentage row, percentage text, count text), then goals conceded, keeper saves,
   * no conceding in a row, saves per game, saves percentage and shots allowed.
   */
  public final LinearLayout playerCleanSheetsLayout, playerCleanSheetsPercentLayout, playerGoalConcededLayout, playerKeeperSavesLayout;
  public final LinearLayout playerNoConcedingInRowLayout, playerSavesPerGameLayout, playerSavesPercentageLayout, playerTotalShotsAllowedLayout;
  public final TextView playerCleanSheetsPercentValue, playerCleanSheetsValue, playerGoalConcededValue, playerKeeperSavesValue;
  public final TextView playerNoConcedingInRowValue, playerSavesPerGameValue, playerSavesPercentageValue, playerTotalShotsAllowedValue;

  /**
   * The argument order is titleRow, subtitleRow, titleText, subtitleText, then layout and value
   * pairs for rows 3 to 8.
   */
  public CardRowsExtendedBinding(CardView card, LinearLayout titleRow,
      LinearLayout subtitleRow, TextView titleText, TextView subtitleText,
      LinearLayout row3, TextView row3Value, LinearLayout row4,
      TextView row4Value, LinearLayout row5, TextView row5Value,
      LinearLayout row6, TextView row6Value, LinearLayout row7,
      TextView row7Value, LinearLayout row8, TextView row8Value) {
    this.card=card; this.titleRow=titleRow; this.subtitleRow=subtitleRow; this.titleText=titleText;
    this.subtitleText=subtitleText; this.row3=row3; this.row3Value=row3Value; this.row4=row4;
    this.row4Value=row4Value; this.row5=row5; this.row5Value=row5Value; this.row6=row6; this.row6Value=row6Value;
    this.row7=row7; this.row7Value=row7Value; this.row8=row8; this.row8Value=row8Value;
    // In the clean-sheets block the text views cross over. titleRow becomes
    // playerCleanSheetsLayout, but its titleText becomes playerCleanSheetsPercentValue.
    // subtitleRow becomes the percent layout, and subtitleText becomes playerCleanSheetsValue.
    this.playerCleanSheetsLayout=titleRow; this.playerCleanSheetsPercentLayout=subtitleRow; this.playerCleanSheetsPercentValue=titleText;
    // From row3 on the mapping is direct: row3 goes to goals conceded and so on, up to row8 for
    // shots allowed, and each layout keeps its own value view.
    this.playerCleanSheetsValue=subtitleText; this.playerGoalConcededLayout=row3; this.playerGoalConcededValue=row3Value;
    this.playerKeeperSavesLayout=row4; this.playerKeeperSavesValue=row4Value; this.playerNoConcedingInRowLayout=row5;
    this.playerNoConcedingInRowValue=row5Value; this.playerSavesPerGameLayout=row6; this.playerSavesPerGameValue=row6Value;
    this.playerSavesPercentageLayout=row7; this.playerSavesPercentageValue=row7Value; this.playerTotalShotsAllowedLayout=row8;
    this.playerTotalShotsAllowedValue=row8Value;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
