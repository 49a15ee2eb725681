/*
 * Maps each OddsFormat ordinal to a switch case number: AMERICAN 1, DECIMAL 2, FRACTION 3, and 0
 * for any other constant. Each assignment is guarded, so a constant missing at runtime is skipped
 * instead of failing class initialisation.
 */
package app.odds;

import com.mivenix.odds.data.enums.OddsFormat;

public abstract class OddsFormatMap {
    public static final int[] $SwitchMap$com$mivenix$odds$data$enums$OddsFormat;

    static {
        int[] mapping = new int[OddsFormat.values().length];
        try {
            mapping[OddsFormat.AMERICAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OddsFormat.DECIMAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OddsFormat.FRACTION.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$mivenix$odds$data$enums$OddsFormat = mapping;
    }
}
