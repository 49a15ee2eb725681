package exceptions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenix.favourites.data.enums.Sport

/** Non-fatal reports of detail responses the pages cannot show. */
object Exceptions {
    /**
     * The player page got a profile without a player id (PlayerDetail.isValid is false): recorded
     * as a non-fatal, naming the player and sport, and the page shows no tabs.
     */
    fun reportInvalidPlayer(sport: Sport, playerId: String?) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Invalid player $playerId (${sport.name})"))
    }
}
