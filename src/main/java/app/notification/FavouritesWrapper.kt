/*
 * Reads and changes the user's favourite matches, stages and teams for a sport, delegating storage
 * to SubscriptionRepository. Queries filter or check repository lists per Type. isFavourite
 * combines the match and team lists to decide whether a match counts as a favourite. Each setter
 * writes through updateSubscription and then posts a change event on the default EventBus, so
 * other components learn of the change once the repository already holds it.
 */
package app.notification

import org.greenrobot.eventbus.EventBus
import app.logging.Logger
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.bus.OnFavouriteMatchChanged
import com.mivenix.favourites.data.models.bus.OnFavouriteStageChanged
import com.mivenix.favourites.data.models.bus.OnFavouriteTeamChanged
import java.util.concurrent.TimeUnit

object FavouritesWrapper {
    const val defaultValue = 0
    private val MESSAGE_TIMEOUT = TimeUnit.DAYS.toMillis(2)

    /**
     * Each read locks on the SubscriptionRepository class object, so it does not interleave with
     * other code holding that same lock.
     */
    val enabledFavourites: ArrayList<String?>
        get() = synchronized(SubscriptionRepository::class.java) {
            SubscriptionRepository.database.subscriptionDao().getEnabledItemIds()
        }

    /**
     * Match favourites
     *
     * @param sport sport
     * @return List<String>
     */
    fun getMatchFavourites(sport: Sport): List<String> =
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.MATCH).filterIsInstance<String>()

    /**
     * Team favourites
     *
     * @param sport sport
     * @return List<String>
     */
    fun getTeamFavourites(sport: Sport): List<String> =
        SubscriptionRepository.getSubscriptionsByItem(sport, Type.TEAM).filterIsInstance<String>()

    /**
     * Returns true if is favourites
     *
     * @param sport sport
     * @param id id
     * @param homeTeamId home team id
     * @param awayTeamId away team id
     * @param homeId home id
     * @param awayId away id
     * @return boolean
     */
    fun isFavourite(
        sport: Sport,
        id: String?,
        homeTeamId: String?,
        awayTeamId: String?,
        homeId: String?,
        awayId: String?
    ): Boolean {
        // A match counts when its own id is a match favourite. Failing that, any of the four team
        // ids found in team favourites counts, but only while the match id is absent from match
        // subscriptions. For example, a favourite home team with an unsubscribed match gives true,
        // while the same team gives false when the match id is in subscriptions but not in
        // favourites.
        var foundMatch = false
        val matchFavourites = SubscriptionRepository.getFavourites(sport, Type.MATCH)
        // Subscriptions are a list separate from favourites, and an entry here blocks all the
        // team-based checks below.
        val matchSubscription = SubscriptionRepository.getSubscriptions(sport, Type.MATCH)
        val teamFavourites = SubscriptionRepository.getFavourites(sport, Type.TEAM)
        val matchFavouriteFound = matchFavourites.contains(id)
        val matchSubscriptionFound = matchSubscription.contains(id)
        if (matchFavouriteFound) {
            foundMatch = true
        }
        if (teamFavourites.contains(homeTeamId) && !matchSubscriptionFound) {
            foundMatch = true
        }
        if (teamFavourites.contains(awayTeamId) && !matchSubscriptionFound) {
            foundMatch = true
        }
        if (teamFavourites.contains(homeId) && !matchSubscriptionFound) {
            foundMatch = true
        }
        if (teamFavourites.contains(awayId) && !matchSubscriptionFound) {
            foundMatch = true
        }
        return foundMatch
    }

    /**
     * Returns true if is stage favourite
     *
     * @param sport sport
     * @param id id
     * @return boolean
     */
    fun isStageFavourite(sport: Sport, id: String?): Boolean {
        // A null id short-circuits to false without querying the repository.
        return id?.let { SubscriptionRepository.getSubscriptionsByItem(sport, Type.STAGE).contains(it) }
            ?: false
    }

    /**
     * Returns true if is team favourite
     *
     * @param sport sport
     * @param id id
     * @return boolean
     */
    fun isTeamFavourite(sport: Sport, id: String?): Boolean {
        // Follows the same rule as isStageFavourite: a null id gives false.
        return id != null && SubscriptionRepository.getSubscriptionsByItem(sport, Type.TEAM)
            .contains(id)
    }

    fun setMatchFavourite(sport: Sport, id: String?, value: Boolean) {
        // A null id is ignored, with no update and no event.
        if (id != null) {
            Logger.log(
                "FavouritesWrapper",
                "setMatchFavourite",
                "$id = $value"
            )
            // The same flag is passed for both boolean arguments of updateSubscription.
            SubscriptionRepository.updateSubscription(sport, Type.MATCH, id, value, value)
            // Posted after the update, so subscribers that re-read favourites see the new state.
            // The event carries FavouritesWrapper as its source class.
            EventBus.getDefault()
                .post(OnFavouriteMatchChanged(FavouritesWrapper::class.java))
        }
    }

    fun setStageFavourite(sport: Sport, id: String?, value: Boolean) {
        if (id != null) {
            Logger.log(
                "FavouritesWrapper",
                "setStageFavourite",
                "$id = $value"
            )
            SubscriptionRepository.updateSubscription(sport, Type.STAGE, id, value, value)
            // Stage changes post their own event type, so only listeners for that type react.
            EventBus.getDefault()
                .post(OnFavouriteStageChanged(FavouritesWrapper::class.java))
        }
    }

    fun setTeamFavourite(sport: Sport, id: String?, value: Boolean) {
        if (id != null) {
            Logger.log(
                "FavouritesWrapper",
                "setTeamFavourite",
                "$id = $value"
            )
            SubscriptionRepository.updateSubscription(sport, Type.TEAM, id, value, value)
            // Team changes post OnFavouriteTeamChanged, kept apart from the match and stage
            // events.
            EventBus.getDefault()
                .post(OnFavouriteTeamChanged(FavouritesWrapper::class.java))
        }
    }
}
