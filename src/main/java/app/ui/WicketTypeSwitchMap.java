/*
 * Builds two ordinal lookup tables at class initialization, one for WicketTypeEnum and one for
 * PlayerType. Each gives the listed constants case numbers from 1 upward in the order they are
 * stored. The arrays are sized from values(), so every ordinal is a valid index, and constants not
 * listed keep 0. Each store has its own NoSuchFieldError catch, so a constant missing at run time
 * leaves its slot at 0 while the rest are still filled.
 */
package app.ui;

import com.mivenix.favourites.data.enums.WicketTypeEnum;
import com.mivenix.favourites.data.enums.player.PlayerType;

// Ordinal lookup tables used by switches over WicketTypeEnum and PlayerType.
public abstract class WicketTypeSwitchMap {
    /**
     * Indexed by WicketTypeEnum.ordinal(). Holds case numbers 1 to 18.
     */
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$WicketTypeEnum;
    /**
     * Indexed by PlayerType.ordinal(). Holds case numbers 1 to 10.
     */
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$player$PlayerType;

    static {
        int[] wicketTypeMap = new int[WicketTypeEnum.values().length];
        try {
            // Numbering starts at 1, not 0, because 0 is the value every unlisted slot already
            // holds.
            wicketTypeMap[WicketTypeEnum.UNKNOWN_BATSMAN_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.RUN_OUT_SUB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.CLEAN_BOWLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.BAT_PAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.HIT_WICKET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.OUT_STUMPED_SUB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.OBSTRUCTING_THE_FIELD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.CATCH_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.RUN_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.OUT_STUMPED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.CATCH_OUT_SUB.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Example: if NOT_OUT had ordinal 3, wicketTypeMap[3] would hold 12, and a switch
            // reading that entry would take case 12.
            wicketTypeMap[WicketTypeEnum.NOT_OUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.RETIRED_HURT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.DID_NOT_BAT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.ABSENT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.YET_TO_BAT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.RETIRED_OUT.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            wicketTypeMap[WicketTypeEnum.LBW.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Published only after all 18 wicket entries have been attempted.
        $SwitchMap$com$mivenix$favourites$data$enums$WicketTypeEnum = wicketTypeMap;
        int[] playerTypeMap = new int[PlayerType.values().length];
        try {
            playerTypeMap[PlayerType.ALL_ROUNDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.BATSMAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.BOWLER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // The captain combinations get the numbers 4 to 8, separate from the plain roles' 1 to
            // 3 and 10, so each combination can be its own case.
            playerTypeMap[PlayerType.CAPTAIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.CAPTAIN_AND_ALL_ROUNDER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.CAPTAIN_AND_BATSMAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.CAPTAIN_AND_BOWLER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.CAPTAIN_AND_WICKET_KEEPER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.SUBSTITUTE_PLAYER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            playerTypeMap[PlayerType.WICKET_KEEPER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Published last, so both tables are set once class initialization completes.
        $SwitchMap$com$mivenix$favourites$data$enums$player$PlayerType = playerTypeMap;
    }
}
