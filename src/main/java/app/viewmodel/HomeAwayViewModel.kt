/*
 * Holds the home or away side chosen on a screen and publishes it through sideLive. The first
 * resolveSide call fills both side indexes from the sport's team order.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.mivenix.favourites.data.enums.Sport
import app.core.TeamOrderHelper

class HomeAwayViewModel(application: Application) : AndroidViewModel(application) {

    var side: HomeAway = HomeAway.HOME
    val sideLive = MutableLiveData<HomeAway>().apply { value = side }

    /**
     * The indexes live on the shared enum constants, so once set they hold for every view model
     * and every later sport. -1 means not set yet.
     */
    enum class HomeAway(var index: Int) {
        HOME(-1),
        AWAY(-1);

        companion object
    }

    fun resolveSide(sport: Sport): HomeAway {
        // Indexes are resolved once per process from the sport's team order
        if (HomeAway.HOME.index == -1 || HomeAway.AWAY.index == -1) {
            HomeAway.HOME.index = TeamOrderHelper.getAwayIndex(sport)
            HomeAway.AWAY.index = TeamOrderHelper.getHomeIndex(sport)
        }

        return side
    }
}
