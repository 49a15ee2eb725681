package exceptions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenix.favourites.data.enums.Sport

/** Non-fatal reports of responses the pages and lists cannot show. */
object Exceptions {
    /** A list skips a match it can't show (Match.isValid is false): recorded, naming its sport and id. */
    fun reportInvalidMatch(sport: Sport, matchId: String?) {
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Invalid match: sport ${sport.name}, id $matchId"))
    }

    /**
     * The player page got a profile without a player id (PlayerDetail.isValid is false): recorded
     * as a non-fatal, naming the player and sport, and the page shows no tabs.
     */
    fun reportInvalidPlayer(sport: Sport, playerId: String?) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Invalid player $playerId (${sport.name})"))
    }

    /** The stage page got a stage it cannot show (Stage.isValid is false): recorded the same way. */
    fun reportInvalidStage(sport: Sport, stageId: String?) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Invalid stage $stageId (${sport.name})"))
    }

    /** The team page got a team detail it cannot show (TeamDetail.isValid is false). */
    fun reportInvalidTeam(sport: Sport, teamId: String?) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Invalid team $teamId (${sport.name})"))
    }
}
