/*
 * Holds a card with eighteen row layouts and the text views inside them, all supplied through the
 * constructor in ascending row order. Most rows have one value view. Rows 7 and 16 have no text
 * view, and rows 8 and 17 have both a label and a value. getRoot returns the card.
 */
package app.ui.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Card with repeated row and text views. */
public final class ProfileDetailsBinding implements ViewBinding {
  /**
   * This list leaves out rows 8, 16 and 18, which are declared on the next line; the full set is
   * still row1 to row18.
   */
  public final LinearLayout row1, row2, row3, row4, row5, row6, row7, row9, row10, row11, row12, row13, row14, row15, row17;
  public final LinearLayout row8, row16, row18;
  /**
   * There is no field for row 7 or row 16, since those rows have no text views.
   */
  public final TextView row1Value, row2Value, row3Value, row4Value, row5Value, row6Value, row8Label, row8Value, row9Value;
  public final TextView row10Value, row11Value, row12Value, row13Value, row14Value, row15Value, row17Label, row17Value, row18Value;
  public final CardView card;

  /**
   * The card comes first, then each row followed by its text views. Because every text parameter
   * has the same type, a shifted argument still compiles. For example, passing row8Value where
   * row8Label belongs swaps the two fields without any error.
   */
  public ProfileDetailsBinding(
      CardView card,
      LinearLayout row1, TextView row1Value,
      LinearLayout row2, TextView row2Value,
      LinearLayout row3, TextView row3Value,
      LinearLayout row4, TextView row4Value,
      LinearLayout row5, TextView row5Value,
      LinearLayout row6, TextView row6Value,
      LinearLayout row7,
      LinearLayout row8, TextView row8Label, TextView row8Value,
      LinearLayout row9, TextView row9Value,
      LinearLayout row10, TextView row10Value,
      LinearLayout row11, TextView row11Value,
      LinearLayout row12, TextView row12Value,
      LinearLayout row13, TextView row13Value,
      LinearLayout row14, TextView row14Value,
      LinearLayout row15, TextView row15Value,
      LinearLayout row16,
      LinearLayout row17, TextView row17Label, TextView row17Value,
      LinearLayout row18, TextView row18Value) {
    this.card=card;
    this.row1=row1; this.row1Value=row1Value; this.row2=row2; this.row2Value=row2Value; this.row3=row3; this.row3Value=row3Value;
    this.row4=row4; this.row4Value=row4Value; this.row5=row5; this.row5Value=row5Value; this.row6=row6; this.row6Value=row6Value;
    // row7 is stored with no text view; row8 takes both a label and a value.
    this.row7=row7; this.row8=row8; this.row8Label=row8Label; this.row8Value=row8Value; this.row9=row9; this.row9Value=row9Value;
    this.row10=row10; this.row10Value=row10Value; this.row11=row11; this.row11Value=row11Value; this.row12=row12; this.row12Value=row12Value;
    this.row13=row13; this.row13Value=row13Value; this.row14=row14; this.row14Value=row14Value; this.row15=row15; this.row15Value=row15Value;
    // row16 likewise stores only its layout, and row17 gets a label and a value like row8.
    this.row16=row16; this.row17=row17; this.row17Label=row17Label; this.row17Value=row17Value; this.row18=row18; this.row18Value=row18Value;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
