package app.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.remoteconfig2.RemoteConfigs
import app.theme.TextStyles
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.enums.OddsRemoteConfig
import com.taltanix.bw.data.models.api.main.Match

/**
 * Helpers the list screens share: whether a match row shows its odds, the search screens' empty
 * message, and the last stop for an error no subscriber can take.
 */
object OddsVisibility {

    /**
     * Odds are shown when remote config "config_enable_odds" has them on (a restricted build
     * always reads DISABLED) and the match carries odds values while not started or in progress.
     */
    fun shouldShowOdds(sport: Sport?, match: Match?): Boolean =
        match != null && match.isOddsInList() &&
            RemoteConfigs.getOddsRemoteConfig() != OddsRemoteConfig.DISABLED

    /** The search screens' message when there is nothing to list: the text centred in the space. */
    @Composable
    fun emptyMessage(text: String) {
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
            Text(text, textAlign = TextAlign.Center, style = TextStyles.bodyTextStyle())
        }
    }

    @Composable
    operator fun invoke(text: String) = emptyMessage(text)

    /**
     * An error that arrived after its stream had ended: printed, then handed to the thread's
     * uncaught-exception handler.
     */
    @JvmStatic
    fun reportError(t: Throwable) {
        t.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, t)
    }
}
