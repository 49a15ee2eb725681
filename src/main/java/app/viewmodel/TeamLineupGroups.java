/*
 * Groups a team's lineup into five typed lists of Team: starters, substitutes, coaches, injured
 * and suspended.
 */
package app.viewmodel;

import com.taltanix.bw.data.models.api.main.Team;

import java.util.ArrayList;

public final class TeamLineupGroups {
   public ArrayList<Team> coaches;
   public ArrayList<Team> injured;
   public ArrayList<Team> starters;
   public ArrayList<Team> substitutes;
   public ArrayList<Team> suspended;

   /**
    * Leaves all five lists null, so callers must assign each one before reading it.
    */
   public TeamLineupGroups() {
   }

   /** The five lists in the order LineupSortCoroutine fills them. */
   public TeamLineupGroups(ArrayList<Team> starters, ArrayList<Team> substitutes, ArrayList<Team> coaches, ArrayList<Team> injured, ArrayList<Team> suspended) {
      this.starters = starters;
      this.substitutes = substitutes;
      this.coaches = coaches;
      this.injured = injured;
      this.suspended = suspended;
   }
}
