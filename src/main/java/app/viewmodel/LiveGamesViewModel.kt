/*
 * Turns the Stage list in items into adapter rows and publishes three values: the source stages,
 * the number of real game rows and the built rows.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.matches.adapters.AdapterScoreItem
import app.matches.adapters.ViewType
import app.matchstats.MatchItemBuilder
import com.taltanix.bw.data.enums.ActiveFragmentEnum
import com.mivenix.favourites.data.enums.Sport
import com.taltanix.bw.data.models.api.main.Stage

class LiveGamesViewModel(application: Application) : AndroidViewModel(application) {

    val liveGames = MutableLiveData<ArrayList<AdapterScoreItem>>()
    val itemsLiveData = MutableLiveData<ArrayList<Stage>>()

    val countLiveData = MutableLiveData<Int>()

    /**
     * Must be filled before loadLiveGames is called, because the builder reads it directly.
     */
    var items = ArrayList<Stage>()

    // Build live games list
    fun loadLiveGames(sport: Sport) {
        // Build adapter items
        val builtItems = MatchItemBuilder.buildFavouriteItems(sport, items, ActiveFragmentEnum.LIVE)

        // Count only actual game items (not stages/dates/dividers)
        val gameCount = builtItems.count { item ->
            item.type != ViewType.VIEW_TYPE_STAGE &&
                item.type != ViewType.VIEW_TYPE_DATE &&
                item.type != ViewType.VIEW_TYPE_DIVIDER &&
                item.type != ViewType.VIEW_TYPE_NULL
        }

        // Post to LiveData
        itemsLiveData.postValue(items)
        // For built rows of stage, date, game, game, the count posted is 2. postValue lets
        // loadLiveGames run off the main thread.
        countLiveData.postValue(gameCount)
        liveGames.postValue(builtItems)
    }
}
