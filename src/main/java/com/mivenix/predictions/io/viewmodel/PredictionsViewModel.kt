/*
 * ViewModel that exposes prediction lists through LiveData. callEndpoint starts a fetch, and the
 * callback posts the converted list with postValue, which can be called from the fetcher's thread.
 */
package com.mivenix.predictions.io.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import callbacks.GetPredictionInterface
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.predictions.data.models.PredictionItem
import com.mivenix.predictions.io.network.PredictionNetwork

class PredictionsViewModel(application: Application) : AndroidViewModel(application) {
    var mutableLiveData: MutableLiveData<ArrayList<PredictionItem>> = MutableLiveData()
    fun callEndpoint(sport: Sport, matchId: String?) {
        // A null matchId makes the network layer return without calling back, so observers keep
        // the previous value.
        PredictionNetwork.getPredictions(sport, matchId, object : GetPredictionInterface {
            override fun returnPredictions(predictionItems: ArrayList<PredictionItem>) {
                mutableLiveData.postValue(predictionItems)
            }
        })
    }
}
