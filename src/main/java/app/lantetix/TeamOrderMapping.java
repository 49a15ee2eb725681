/*
 * Maps TeamOrder ordinals to switch keys: FIRST_HOME to 1, FIRST_AWAY to 2 and any other constant
 * to 0. A missing constant is skipped rather than failing class initialization.
 */
package app.lantetix;

import com.mivenix.favourites.data.enums.TeamOrder;

public abstract class TeamOrderMapping {
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$TeamOrder;

    static {
        int[] is = new int[TeamOrder.values().length];
        try {
            is[TeamOrder.FIRST_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TeamOrder.FIRST_AWAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivenix$favourites$data$enums$TeamOrder = is;
    }
}
