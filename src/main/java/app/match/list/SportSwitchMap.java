package app.match.list;

import com.mivenix.favourites.data.enums.Sport;

/**
 * Case labels for the standings widget's columns (WidgetStandingsAdapter), indexed by the sport's
 * ordinal: 1 cricket (draws and points), 2 soccer and 3 rugby union (draws, goal difference and
 * points), 4 ice hockey (goal difference and points), 5 the win-percentage sports (basketball,
 * baseball, American football). Every other sport stays 0 and shows none of these columns. The
 * columns follow the ones SharedStandingsAdapter shows for each sport.
 */
public abstract class SportSwitchMap {
    public static final int[] $SwitchMap$com$mivenix$favourites$data$enums$Sport;

    static {
        int[] mapping = new int[Sport.values().length];
        try {
            mapping[Sport.CRICKET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sport.SOCCER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sport.RUGBY_UNION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sport.ICE_HOCKEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sport.BASKETBALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sport.BASEBALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Sport.AMERICAN_FOOTBALL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$mivenix$favourites$data$enums$Sport = mapping;
    }
}
