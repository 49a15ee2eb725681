/*
 * A plain holder for five raw lineup lists, each null until a caller assigns it.
 */
package app.viewmodel;

import java.util.ArrayList;

public final class MatchLineupGroups {
   public ArrayList coaches;
   public ArrayList injured;
   public ArrayList starters;
   public ArrayList substitutes;
   public ArrayList suspended;
}
