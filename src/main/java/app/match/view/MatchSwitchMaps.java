/*
 * Builds three ordinal-to-case lookup tables in one static initializer. The TeamOrder table maps
 * FIRST_HOME to 1 and FIRST_AWAY to 2. The MatchStatus table numbers twelve statuses 1 to 12 in
 * the order they are listed. The MatchOverallStatus table maps only IN_PROGRESS, to 1. A switch
 * reads table[constant.ordinal()] and branches on the number; a constant without an entry reads 0,
 * which no listed constant uses.
 */
package app.match.view;

import com.mivenix.favourites.data.enums.TeamOrder;
import com.mivenix.favourites.data.enums.match.MatchOverallStatus;
import com.mivenix.favourites.data.enums.match.MatchStatus;

public abstract class MatchSwitchMaps {
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$TeamOrder;
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$match$MatchStatus;
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$match$MatchOverallStatus;

    static {
        // Sizing each table from values() gives every ordinal a slot, even for constants that have
        // no case.
        int[] iArr = new int[TeamOrder.values().length];
        // Catching NoSuchFieldError per entry means a constant absent at run time only leaves its
        // slot at 0, and the remaining tables are still built.
        try {
            iArr[TeamOrder.FIRST_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TeamOrder.FIRST_AWAY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$mivenix$favourites$data$enums$TeamOrder = iArr;
        int length = MatchStatus.values().length;
        int[] iArr2 = new int[length];
        // Case numbers are consecutive in listing order, not in ordinal order: for example,
        // ABANDONED_STATUS gets 6 whatever its ordinal is.
        try {
            iArr2[MatchStatus.STARTED_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[MatchStatus.FIRST_INNING_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[MatchStatus.SECOND_INNING_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[MatchStatus.THIRD_INNING_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[MatchStatus.FOURTH_INNING_STATUS.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[MatchStatus.ABANDONED_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[MatchStatus.POSTPONED_STATUS.ordinal()] = 7;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[MatchStatus.DELAYED_STATUS.ordinal()] = 8;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[MatchStatus.INNINGS_BREAK_STATUS.ordinal()] = 9;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[MatchStatus.LUNCH_STATUS.ordinal()] = 10;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[MatchStatus.STUMPS_STATUS.ordinal()] = 11;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[MatchStatus.TEA_BREAK_STATUS.ordinal()] = 12;
        } catch (NoSuchFieldError unused14) {
        }
        $SwitchMap$com$mivenix$favourites$data$enums$match$MatchStatus = iArr2;
        // Unlike the table in MatchOverallStatusMap, this one leaves FINISHED at 0 instead of 2,
        // so the two tables cannot be used in place of each other.
        int[] iArr3 = new int[MatchOverallStatus.values().length];
        try {
            iArr3[MatchOverallStatus.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused15) {
        }
        $SwitchMap$com$mivenix$favourites$data$enums$match$MatchOverallStatus = iArr3;
    }
}
