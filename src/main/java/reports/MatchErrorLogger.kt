package reports

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenix.favourites.data.enums.Sport

/**
 * Reports a match the detail screen received but cannot show (Match.isValid false) as a non-fatal
 * error, with its sport and id.
 */
object MatchErrorLogger {
    @JvmStatic
    fun logInvalidMatch(sport: Sport, matchId: String?) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException("Invalid match: sport=${sport.name}, matchId=$matchId")
        )
    }
}
