/*
 * Sends analytics for the teams chosen during onboarding, marks each of them as a favourite, and
 * then continues on the main dispatcher. It goes through OnboardingFavouritesHolder.teamsBySport
 * three times: once for the total count, once for a count per Sport entry, and once for one entry
 * per team.
 */
package app.features

import android.os.Bundle
import app.notification.AnalyticsWrapper
import app.notification.FavouritesWrapper
import com.mivenix.favourites.data.enums.Sport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import app.features.OpenMainActivityContinuation as StatsItemClickListener

suspend fun logOnboardingAnalytics(context: OnboardingFinishListener) {
    var totalItems = 0
    for (list in OnboardingFavouritesHolder.teamsBySport.values) {
        totalItems += list.size
    }
    AnalyticsWrapper.trackValueEvent("onboarding_teams", totalItems.toString())
    // Looping over Sport.entries rather than the map reports 0 for every sport with no chosen
    // teams.
    for (sport in Sport.entries) {
        val teams = OnboardingFavouritesHolder.teamsBySport[sport]
        AnalyticsWrapper.trackValueEvent(
            "onboarding_teams_" + sport.name.lowercase(Locale.ROOT),
            (teams?.size ?: 0).toString()
        )
    }
    for ((key, teams) in OnboardingFavouritesHolder.teamsBySport) {
        for (team in teams) {
            val eventName = "onboarding_" + key.name.lowercase(Locale.ROOT)
            val teamId = team.teamId
            val teamName = team.teamName
            // A team missing an id or a name gets no bundle, but the next step still sets it as a
            // favourite.
            if (eventName.isNotEmpty() && !teamId.isNullOrEmpty() && !teamName.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("id_team", teamId)
                bundle.putString("name_team", teamName)
                AnalyticsWrapper.firebaseAnalytics.a(bundle, eventName.lowercase(Locale.ROOT))
            }
            FavouritesWrapper.setTeamFavourite(key, team.teamId, true)
        }
    }
    withContext(Dispatchers.Main, StatsItemClickListener(context, null) as suspend CoroutineScope.() -> Unit)
}
