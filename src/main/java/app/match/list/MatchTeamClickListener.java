/*
 * Opens a cricket team detail screen through the MatchNavigator singleton when the view is
 * clicked, choosing a team from the match by the variant fixed at construction. On each click it
 * reads the match's team list and picks index 1 or 0. It then passes that team's id, name and
 * category name, with the cricket sport id, to showTeamDetail. A null match, null list or short
 * list yields nulls that are passed on instead of throwing.
 */
package app.match.list;

import android.view.View;

import com.taltanix.bw.data.models.api.main.Match;
import com.taltanix.bw.data.models.api.main.Team;
import com.mivenix.favourites.data.enums.Sport;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.core.MatchNavigator;

/**
 * Opens the cricket team detail for one of the match's teams; variants 0 and 2
 * use the second team, all others the first.
 */
public final class MatchTeamClickListener implements View.OnClickListener {
	/**
	 * Only 0, 1 and 2 have their own cases, and every other value falls into default.
	 */
	public final int variant;
	/**
	 * May be null; each lookup below checks it before calling getTeams.
	 */
	public final Match match;

	public MatchTeamClickListener(Match match, int variant) {
		this.variant = variant;
		this.match = match;
	}

	@Override
	public final void onClick(View view) {
		// Each branch differs only in the list index it reads: 1 in cases 0 and 2, and 0 in case 1
		// and default.
		switch (variant) {
			case 0 -> {
				MatchNavigator navigator = MatchNavigator.INSTANCE;
				Integer sportId = Sport.CRICKET.getId();
				Team teamForId = null;
				if (match != null) {
					// The list is fetched again for each of the three fields, with the same null
					// checks, so all three come from the same index.
					List<Team> teams = match.getTeams();
					if (teams != null) {
						// getOrNull returns null when the index is past the end; with a one-team
						// list, index 1 gives null, so id, name and category all become null.
						teamForId = CollectionsKt.getOrNull(teams, 1);
					}
				}
				String teamId = teamForId != null ? teamForId.getTeamId() : null;
				Team teamForName = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForName = CollectionsKt.getOrNull(teams, 1);
					}
				}
				String teamName = null;
				if (teamForName != null) {
					teamName = teamForName.getTeamName();
				}
				Team teamForCategory = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForCategory = CollectionsKt.getOrNull(teams, 1);
					}
				}
				String categoryName = null;
				if (teamForCategory != null) {
					categoryName = teamForCategory.getCategoryName();
				}
				// The sport id is always cricket here, and null team fields are handed over
				// without a guard.
				navigator.showTeamDetail(sportId, teamId, teamName, categoryName);
			}
			// Same steps as case 0, but with the first team at index 0.
			case 1 -> {
				MatchNavigator navigator = MatchNavigator.INSTANCE;
				Integer sportId = Sport.CRICKET.getId();
				Team teamForId = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForId = CollectionsKt.getOrNull(teams, 0);
					}
				}
				String teamId = teamForId != null ? teamForId.getTeamId() : null;
				Team teamForName = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForName = CollectionsKt.getOrNull(teams, 0);
					}
				}
				String teamName = null;
				if (teamForName != null) {
					teamName = teamForName.getTeamName();
				}
				Team teamForCategory = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForCategory = CollectionsKt.getOrNull(teams, 0);
					}
				}
				String categoryName = null;
				if (teamForCategory != null) {
					categoryName = teamForCategory.getCategoryName();
				}
				navigator.showTeamDetail(sportId, teamId, teamName, categoryName);
			}
			// Repeats case 0 exactly, reading index 1.
			case 2 -> {
				MatchNavigator navigator = MatchNavigator.INSTANCE;
				Integer sportId = Sport.CRICKET.getId();
				Team teamForId = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForId = CollectionsKt.getOrNull(teams, 1);
					}
				}
				String teamId = teamForId != null ? teamForId.getTeamId() : null;
				Team teamForName = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForName = CollectionsKt.getOrNull(teams, 1);
					}
				}
				String teamName = null;
				if (teamForName != null) {
					teamName = teamForName.getTeamName();
				}
				Team teamForCategory = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForCategory = CollectionsKt.getOrNull(teams, 1);
					}
				}
				String categoryName = null;
				if (teamForCategory != null) {
					categoryName = teamForCategory.getCategoryName();
				}
				navigator.showTeamDetail(sportId, teamId, teamName, categoryName);
			}
			// Any variant other than 0, 1 or 2, for example 3 or -1, takes this path and reads
			// index 0, as case 1 does.
			default -> {
				MatchNavigator navigator = MatchNavigator.INSTANCE;
				Integer sportId = Sport.CRICKET.getId();
				Team teamForId = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						// An empty list gives null here too, so the navigator gets the cricket
						// sport id with three null team values.
						teamForId = CollectionsKt.getOrNull(teams, 0);
					}
				}
				String teamId = teamForId != null ? teamForId.getTeamId() : null;
				Team teamForName = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForName = CollectionsKt.getOrNull(teams, 0);
					}
				}
				String teamName = null;
				if (teamForName != null) {
					teamName = teamForName.getTeamName();
				}
				Team teamForCategory = null;
				if (match != null) {
					List<Team> teams = match.getTeams();
					if (teams != null) {
						teamForCategory = CollectionsKt.getOrNull(teams, 0);
					}
				}
				String categoryName = null;
				if (teamForCategory != null) {
					categoryName = teamForCategory.getCategoryName();
				}
				navigator.showTeamDetail(sportId, teamId, teamName, categoryName);
			}
		}
	}
}
