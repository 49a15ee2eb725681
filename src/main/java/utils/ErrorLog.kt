package utils

import app.logging.Logger
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type

/** Logs a failure of a screen showing one item (sport, kind and id), e.g. the lineups field of a match. */
fun logError(sport: Sport, type: Type, id: String?, message: String) {
    Logger.logError("$sport/$type/$id", message)
}
