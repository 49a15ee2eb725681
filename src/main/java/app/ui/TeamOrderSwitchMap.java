/*
 * Builds, at class initialization, a table indexed by TeamOrder ordinal in which FIRST_HOME reads
 * 1, FIRST_AWAY reads 2 and any other constant reads 0. A constant missing at run time is skipped
 * through the NoSuchFieldError catch.
 */
package app.ui;

import com.mivenix.favourites.data.enums.TeamOrder;

// Ordinal lookup table used by switches over TeamOrder.
public abstract class TeamOrderSwitchMap {
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$TeamOrder;

    static {
        int[] teamOrderMap = new int[TeamOrder.values().length];
        try {
            teamOrderMap[TeamOrder.FIRST_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            teamOrderMap[TeamOrder.FIRST_AWAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivenix$favourites$data$enums$TeamOrder = teamOrderMap;
    }
}
