/*
 * Maps each Sport ordinal to a case number for a switch: AMERICAN_FOOTBALL gets 1 and every other
 * sport keeps 0.
 */
package app.viewmodel;

import com.mivenix.favourites.data.enums.Sport;

public abstract class AmericanFootballSwitchMap {
   public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$Sport;

   static {
      int[] mapping = new int[Sport.values().length];
      try {
         mapping[Sport.AMERICAN_FOOTBALL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$mivenix$favourites$data$enums$Sport = mapping;
   }
}
