/*
 * Maps MatchOverallStatus ordinals to switch case numbers: IN_PROGRESS to 1, FINISHED to 2, and
 * any other constant to 0.
 */
package app.match.view;

import com.mivenix.favourites.data.enums.match.MatchOverallStatus;

public abstract class MatchOverallStatusMap {
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$match$MatchOverallStatus;

    static {
        int[] iArr = new int[MatchOverallStatus.values().length];
        // Each slot is filled inside its own try, so a constant missing at run time only leaves
        // that slot at 0.
        try {
            iArr[MatchOverallStatus.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MatchOverallStatus.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$mivenix$favourites$data$enums$match$MatchOverallStatus = iArr;
    }
}
