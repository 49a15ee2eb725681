/*
 * Builds three static tables, one per enum, during class initialization. Each table maps a listed
 * constant's ordinal to a small case number starting at 1, so a switch can branch on the table
 * entry instead of on the ordinal itself. Each array is sized from the enum's current values()
 * length, and any constant left out keeps 0, which matches no numbered case. Every store sits in
 * its own try block that catches NoSuchFieldError, so a constant absent from the enum at run time
 * is skipped and the remaining entries are still filled.
 */
package app.ui;

import com.taltanix.bw.data.enums.ActiveFragmentEnum;
import com.taltanix.bw.data.enums.IncidentType;
import com.mivenix.favourites.data.enums.Sport;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumOrdinalMaps {
    /**
     * Indexed by Sport.ordinal(). Only three sports get a case number, so every other sport reads
     * 0.
     */
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$Sport;
    /**
     * Indexed by IncidentType.ordinal(). The numbers 1 to 51 follow the order of the stores below,
     * whatever the enum's own declaration order is, so changing a number sends that constant to a
     * different branch of any switch that reads this table.
     */
    public static final int[] $SwitchMap$com$taltanix$bw$data$enums$IncidentType;
    /**
     * Indexed by ActiveFragmentEnum.ordinal(), with case numbers 1 to 6.
     */
    public static final int[] $SwitchMap$com$taltanix$bw$data$enums$ActiveFragmentEnum;

    static {
        // Sizing from values() makes every ordinal a valid index, so no store or lookup can go out
        // of bounds, even if constants are added to the enum.
        int[] sportMap = new int[Sport.values().length];
        try {
            // If SOCCER cannot be resolved, the catch leaves its slot at 0 and ICE_HOCKEY is still
            // mapped.
            sportMap[Sport.SOCCER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.ICE_HOCKEY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sportMap[Sport.RUGBY_UNION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after all sport entries are set.
        $SwitchMap$com$mivenix$favourites$data$enums$Sport = sportMap;
        // Fifty-one incident types are mapped, and each constant's case number is its position in
        // this sequence of stores.
        int[] incidentTypeMap = new int[IncidentType.values().length];
        try {
            incidentTypeMap[IncidentType.SUBSTITUTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SUBSTITUTION_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SUBSTITUTION_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if REGULAR_GOAL had ordinal 7, incidentTypeMap[7] would become 4, and a
            // switch reading that entry would take case 4.
            incidentTypeMap[IncidentType.REGULAR_GOAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.EXTRA_TIME_GOAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.PENALTY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SHOOTOUT_PENALTY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.PENALTY_AWARDED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.MISSED_PENALTY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SHOOTOUT_MISSED_PENALTY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.CANCELED_PENALTY.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.CANCELED_GOAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.OWN_GOAL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.EXTRA_TIME_OWN_GOAL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SHORT_HANDED_GOAL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.POWER_PLAY_GOAL.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.YELLOW_CARD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // SECOND_YELLOW_CARD gets its own number, 18, apart from YELLOW_CARD's 17, so a switch can
        // treat the two as separate cases.
        try {
            incidentTypeMap[IncidentType.SECOND_YELLOW_CARD.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.RED_CARD.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.CANCELED_RED_CARD.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.CANCELED_YELLOW_CARD.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.CANCELED_SECOND_YELLOW_CARD.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // The three suspension lengths get consecutive but separate numbers, 23 to 25.
            incidentTypeMap[IncidentType.SUSPENSION_MIN_02.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SUSPENSION_MIN_05.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SUSPENSION_MIN_10.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.MISSED_CONVERSION.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.EXTRA_TIME_MISSED_CONVERSION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.ASSIST.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.SECOND_ASSIST.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_CONFIRMED_CARD.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_CONFIRMED_GOAL.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_CONFIRMED_PENALTY.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_CANCELED_GOAL.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_CANCELLED_PENALTY_GOAL.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_PENDING_CARD.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_PENDING_GOAL.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_PENDING_PENALTY.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.VAR_NOT_CONFIRMED_PENALTY.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            // CORNER_KICK and INCIDENT_CONFIRMED are given case numbers too, so they do not fall
            // to the 0 entry.
            incidentTypeMap[IncidentType.CORNER_KICK.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.INCIDENT_CONFIRMED.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.PENALTY_TRY.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.EXTRA_TIME_PENALTY_TRY_GOAL.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.TRY_GOAL.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.CONVERSION_GOAL.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.EXTRA_TIME_CONVERSION_GOAL.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.DEFENSIVE_TWO_POINT_CONVERSION_GOAL.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.PENALTY_TRY_CONVERSION_GOAL.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.DROPKICK_GOAL.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            incidentTypeMap[IncidentType.EXTRA_TIME_DROPKICK_GOAL.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            // GOLDEN_POINT_DROPKICK_GOAL takes the last number, 51, which equals the count of
            // incident stores in this block.
            incidentTypeMap[IncidentType.GOLDEN_POINT_DROPKICK_GOAL.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        // The incident table is published only after all 51 entries have been attempted.
        $SwitchMap$com$taltanix$bw$data$enums$IncidentType = incidentTypeMap;
        // Six fragment constants are mapped. A fragment not listed here reads 0 and matches no
        // numbered case.
        int[] activeFragmentMap = new int[ActiveFragmentEnum.values().length];
        try {
            // Example: SCORES reads 1 and DETAIL_MATCH reads 6, whatever their ordinals are.
            activeFragmentMap[ActiveFragmentEnum.SCORES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            activeFragmentMap[ActiveFragmentEnum.FAVOURITES_GAMES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            activeFragmentMap[ActiveFragmentEnum.DETAIL_TEAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            activeFragmentMap[ActiveFragmentEnum.DETAIL_STAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            activeFragmentMap[ActiveFragmentEnum.LIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            activeFragmentMap[ActiveFragmentEnum.DETAIL_MATCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // This is the last assignment, so all three tables are set once class initialization
        // completes.
        $SwitchMap$com$taltanix$bw$data$enums$ActiveFragmentEnum = activeFragmentMap;
    }
}
