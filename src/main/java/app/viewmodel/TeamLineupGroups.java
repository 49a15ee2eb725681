package app.viewmodel;

import java.util.ArrayList;

/**
 * Holder for one team's lineup lists. Fields start null until assigned.
 */
public final class TeamLineupGroups {
   public ArrayList coaches;
   public ArrayList injured;
   public ArrayList starters;
   public ArrayList substitutes;
   public ArrayList suspended;
}
