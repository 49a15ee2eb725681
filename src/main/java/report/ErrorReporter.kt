package report

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type

/** Non-fatal reports of data a screen needs but did not get (for example a match without stage). */
object ErrorReporter {
    fun reportMissingData(sport: Sport, type: Type, id: String?, message: String) {
        FirebaseCrashlytics.getInstance().recordException(
            IllegalStateException("$message (${sport.name}, ${type.name}, id=$id)")
        )
    }
}
