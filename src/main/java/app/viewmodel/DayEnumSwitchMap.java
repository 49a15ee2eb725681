/*
 * Builds a table from LanteTixDayEnum ordinal to switch case number: TODAY is 1, TOMORROW is 2 and
 * every other day stays 0.
 */
package app.viewmodel;

import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum;

public abstract class DayEnumSwitchMap {
   public static final int[] $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixDayEnum;

   static {
      int[] mapping = new int[LanteTixDayEnum.values().length];
      // Because every entry is wrapped in its own try, a missing constant does not stop the others
      // from filling.
      try {
         mapping[LanteTixDayEnum.TODAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LanteTixDayEnum.TOMORROW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixDayEnum = mapping;
   }
}
