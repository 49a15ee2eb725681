package app.features

import com.taltanix.bw.data.models.api.main.Team
import com.taltanix.bw.root.data.models.onboarding.OnboardingFavourites
import com.mivenix.favourites.data.enums.Sport

object OnboardingFavouritesHolder {
    lateinit var favourites: OnboardingFavourites

    /** Whether [favourites] has been set yet. */
    val hasFavourites: Boolean
        get() = ::favourites.isInitialized

    /**
     * Insertion order is kept, so iteration follows the order sports were added.
     */
    val teamsBySport = LinkedHashMap<Sport, MutableList<Team>>()

    /**
     * Checks whether a team with the same id as the given team is among the teams in [teamsBySport].
     */
    fun isFavouriteTeam(team: Team?): Boolean {
        // A null team throws; a team whose id is null returns false.
        val teamId = team!!.teamId
        if (teamId == null) {
            return false
        }
        // Searches every sport and returns on the first id match.
        for (list in teamsBySport.values) {
            if (list.isNotEmpty()) {
                val it: Iterator<Team> = list.iterator()
                while (it.hasNext()) {
                    if (it.next().teamId == teamId) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
