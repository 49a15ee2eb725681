/*
 * Builds, at class initialization, a table indexed by TypeEnum ordinal that gives ALL through
 * STAGE the case numbers 1 to 5 for a switch to branch on. Each store catches NoSuchFieldError, so
 * a constant missing at run time is skipped.
 */
package app.ui;

import com.taltanix.bw.data.enums.TypeEnum;

// Ordinal lookup table used by switches over TypeEnum.
public abstract class TypeEnumSwitchMap {
    public static final int[] $SwitchMap$com$taltanix$bw$data$enums$TypeEnum;

    static {
        // Constants not listed keep 0, which matches no numbered case.
        int[] typeMap = new int[TypeEnum.values().length];
        try {
            typeMap[TypeEnum.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[TypeEnum.MATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[TypeEnum.TEAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[TypeEnum.PLAYER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[TypeEnum.STAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$taltanix$bw$data$enums$TypeEnum = typeMap;
    }
}
