/*
 * Requests a stage with its odds and exposes it through stageLive. The request uses the app
 * language, the sport's odds list and the odds provider ids from remote config.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ApiCalls
import app.net.TaggedHolder
import app.net.enqueue
import app.notification.LocaleHelper
import app.remoteconfig2.RemoteConfigs
import app.ui.binding.TaggedBinding
import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.odds.data.constants.OddsConfig

class StageOddsViewModel(application: Application) : AndroidViewModel(application) {

    val stageLive = MutableLiveData<Stage>()

    fun loadStages(sport: Sport, stageId: String?) {
        // The view model is wrapped first in a TaggedBinding, then in the TaggedHolder given to
        // enqueue. Nothing is sent if getStageWithOdds returns null.
        val responseInterface = TaggedBinding(23, this)
        ApiCalls.primaryService.getStageWithOdds(
            LocaleHelper.language2,
            sport.getBackendSport(), stageId,
            OddsConfig.getOddsList(sport), RemoteConfigs.getOddsProviderIds(),
            1, 1, 1
        )?.enqueue(TaggedHolder(26, responseInterface))
    }
}
