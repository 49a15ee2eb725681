/*
 * Builds a table from LanteTixDayEnum ordinal to case number, with TODAY as 1, TOMORROW as 2 and
 * any other day left at 0.
 */
package app.viewmodel;

import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum;

public abstract class BettingDayEnumSwitchMap {
   public static final int[] $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixDayEnum;

   static {
      int[] mapping = new int[LanteTixDayEnum.values().length];
      // Each constant has its own try, so a constant that is absent at run time leaves only its
      // own slot at 0.
      try {
         mapping[LanteTixDayEnum.TODAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[LanteTixDayEnum.TOMORROW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixDayEnum = mapping;
   }
}
