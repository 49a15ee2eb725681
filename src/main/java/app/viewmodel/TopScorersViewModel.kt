/*
 * Builds the top scorers list for a stage and publishes it through topScorers. The list comes
 * either from the stage already held or from a fetched endpoint. setTopScorersType needs stage set
 * first. callEndpoint posts an empty list when there is nothing to fetch.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiCalls
import app.core.SportUtils
import app.matchstats.TopScorersBuilder
import com.taltanix.bw.ui.adapter.recyclerview.StageTopScorersAdapter
import app.net.TaggedHolder
import app.net.enqueue
import app.notification.LocaleHelper
import com.taltanix.bw.data.enums.TopScorersTypeEnum
import com.taltanix.bw.data.models.api.main.Stage
import com.mivenix.favourites.data.enums.Sport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopScorersViewModel(application: Application) : AndroidViewModel(application) {

    // Variables
    var stage: Stage? = null
    var topScorersType = TopScorersTypeEnum.default

    // Observables
    val topScorers = MutableLiveData<ArrayList<StageTopScorersAdapter.AdapterItem>>()

    // Methods
    fun setTopScorersType(sport: Sport, typeEnum: TopScorersTypeEnum) {
        // With no stage, nothing happens and the type stays unchanged.
        stage?.let {
            topScorersType = typeEnum
            // Building runs on the Default dispatcher, off the main thread, so the result is
            // posted.
            viewModelScope.launch(Dispatchers.Default) {
                val top = TopScorersBuilder.buildTopScorerItems(sport, stage, typeEnum)
                topScorers.postValue(top)
            }
        }
    }

    fun callEndpoint(sport: Sport, stageTopScorersEndpoint: String?) {
        // An empty list is posted when there is no endpoint or the sport is not period-based, so
        // observers always get an answer.
        if (stageTopScorersEndpoint == null || !SportUtils.isPeriodBased(sport)) {
            topScorers.postValue(ArrayList())
        } else {
            // Nothing is sent if getStageTsById returns null.
            val responseInterface = TeamMarketAdapter(1, this, sport)
            ApiCalls.primaryService.getStageTsById(
                LocaleHelper.language2,
                sport.getBackendSport(), stageTopScorersEndpoint
            )?.enqueue(TaggedHolder(26, responseInterface))
        }
    }
}
