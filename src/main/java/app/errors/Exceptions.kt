package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenix.favourites.data.enums.Sport

/**
 * Errors the lists report and carry on from: a match they skip as invalid goes to Crashlytics as a
 * non-fatal, naming its sport and id.
 */
object Exceptions {

    fun reportInvalidMatch(sport: Sport, matchId: String?) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException("Invalid match: sport ${sport.name}, id $matchId")
        )
    }
}
