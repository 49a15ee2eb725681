/*
 * Builds two ordinal-to-case tables when the class loads. LanteTixDayEnum maps TODAY to 1 and
 * TOMORROW to 2. LanteTixGameRecordEnum maps LOSSES to 1 and WINS to 2. Any other constant stays
 * 0.
 */
package app.viewmodel;

import com.taltanix.bw.data.enums.lantetix.LanteTixDayEnum;
import com.taltanix.bw.data.enums.lantetix.LanteTixGameRecordEnum;

public abstract class LanteTixSwitchMaps {
   public static final int[] $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixDayEnum;
   public static final int[] $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixGameRecordEnum;

   static {
      int[] dayMapping = new int[LanteTixDayEnum.values().length];
      try {
         dayMapping[LanteTixDayEnum.TODAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         dayMapping[LanteTixDayEnum.TOMORROW.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixDayEnum = dayMapping;
      // The record table is filled separately from the day table, and each constant has its own
      // try, so a constant missing from one enum leaves only its own slot at 0.
      int[] recordMapping = new int[LanteTixGameRecordEnum.values().length];
      try {
         recordMapping[LanteTixGameRecordEnum.LOSSES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         recordMapping[LanteTixGameRecordEnum.WINS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$taltanix$bw$data$enums$lantetix$LanteTixGameRecordEnum = recordMapping;
   }
}
