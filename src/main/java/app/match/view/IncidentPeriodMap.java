/*
 * Precomputes a table from each IncidentPeriod constant's ordinal to a case number from 1 to 9, so
 * a switch can branch on plain ints. For example, table[FT.ordinal()] is 2. Constants without an
 * entry read 0.
 */
package app.match.view;

import com.taltanix.bw.data.enums.IncidentPeriod;

public abstract class IncidentPeriodMap {

    public static final int[] $SwitchMap$com$taltanix$bw$data$enums$IncidentPeriod;


    static {
        // Sizing the table from values().length gives every ordinal a slot, including constants
        // that have no case.
        int length = IncidentPeriod.values().length;
        int[] iArr = new int[length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and does not stop class initialization.
        try {
            iArr[IncidentPeriod.HT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[IncidentPeriod.FT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[IncidentPeriod.EXTRA_FIRST.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[IncidentPeriod.EXTRA_HT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[IncidentPeriod.EXTRA_SECOND.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[IncidentPeriod.PEN.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[IncidentPeriod.FIRST_PERIOD.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[IncidentPeriod.SECOND_PERIOD.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[IncidentPeriod.THIRD_PERIOD.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $SwitchMap$com$taltanix$bw$data$enums$IncidentPeriod = iArr;
    }
}
