/*
 * Picks a price string from an odds value in the user's format. That format is read from the
 * ODDS_FORMAT_ID preference when the class loads, unless region, market or language forces
 * American. Null odds give null.
 */
package app.odds;

import regional.OddsLanguage;
import regional.OddsMarket;
import regional.OddsRegion;
import app.notification.AppPreferences;

import com.mivenix.odds.data.enums.OddsFormat;
import com.mivenix.odds.data.models.ApiOddsValue;

import kotlin.NoWhenBranchMatchedException;

public abstract class OddsFormatter {
   public static OddsFormat currentFormat;

   static {
      // This is read once at class initialisation; later preference changes show up only if
      // currentFormat is reassigned.
      currentFormat = OddsFormat.Companion.fromId(AppPreferences.preferences.getInt("ODDS_FORMAT_ID", 0));
   }

   public static String formatOdds(ApiOddsValue odds) {
      OddsFormat format;
      // If any one of the three checks forces American, the stored choice is overridden.
      if (!OddsRegion.forcesAmericanFormat() && !OddsMarket.forcesAmericanFormat() && !OddsLanguage.forcesAmericanFormat()) {
         format = currentFormat;
      } else {
         format = OddsFormat.AMERICAN;
      }

      String price = null;
      switch (format) {
         case AMERICAN:
            if (odds != null) {
               price = odds.getPriceAmerican();
            }
            break;
         case DECIMAL:
            if (odds != null) {
               price = odds.getPriceDecimal();
            }
            break;
         case FRACTION:
            if (odds != null) {
               price = odds.getPriceFractional();
            }
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return price;
   }
}
