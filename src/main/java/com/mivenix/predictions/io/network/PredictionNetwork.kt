/*
 * Builds prediction URLs from the base URL, backend sport code, device id and match id, then hands
 * them to NetworkFetcher. Results reach callers only through the interfaces passed in.
 * getPredictions calls back once a response leaves IN_PROGRESS, failures included. vote calls back
 * only on SUCCESS.
 */
package com.mivenix.predictions.io.network

import callbacks.GetPredictionInterface
import com.taltanix.bw.ui.fragment.detail.match.VotePredictionInterface
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.models.core.DataModel
import com.mivenix.predictions.io.converter.PredictionsConverter
import app.notification.MessageCallback
import app.notification.NetworkFetcher

object PredictionNetwork {
    private const val BASE_URL = "https://service.example/api/v1/"
    private const val PREDICTION_ENDPOINT = "predictions"

    fun getPredictions(
        sport: Sport?,
        matchId: String?,
        getPredictionInterface: GetPredictionInterface
    ) {
        // A null matchId returns without any callback, so the caller never hears back.
        if (matchId != null) {
            val backendSport = Sport.getBackendSport(sport)
            // Lazily creates the shared device id once
            val deviceId = synchronized(MessageCallback.instance) {
                MessageCallback.instance.getDeviceId()
            }
            // For sport code S, device D and match 42, the URL is BASE_URL + "predictions/S/D/42".
            NetworkFetcher.fetchData(
                BASE_URL + PREDICTION_ENDPOINT + "/" + backendSport + "/" + deviceId + "/" + matchId
            ) { dataModel: DataModel ->
                if (dataModel.dataState != DataModel.DataState.IN_PROGRESS) {
                    // Failed responses are forwarded too; their data, if null, becomes an empty
                    // list.
                    getPredictionInterface.returnPredictions(
                        PredictionsConverter.getPredictions(
                            dataModel.data,
                            matchId
                        )
                    )
                }
            }
        }
    }

    fun vote(
        sport: Sport,
        matchId: String?,
        vote: String?,
        votePredictionInterface: VotePredictionInterface
    ) {
        // Only the lowercase strings "1", "x" and "2" are accepted; anything else, such as "X", is
        // dropped silently.
        if (matchId != null && vote != null && (vote == "1" || vote == "x" || vote == "2")) {
            val backendSport = Sport.getBackendSport(sport)
            // Lazily creates the shared device id once
            val deviceId = synchronized(MessageCallback.instance) {
                MessageCallback.instance.getDeviceId()
            }
            // This uses the singular "prediction/" path with the vote as the last segment, for
            // example .../prediction/S/D/42/x.
            NetworkFetcher.fetchData(
                BASE_URL + "prediction/" + backendSport + "/" + deviceId + "/" + matchId + "/" + vote
            ) { dataModel: DataModel ->
                if (dataModel.dataState == DataModel.DataState.SUCCESS) {
                    // Non-SUCCESS states produce no callback at all.
                    votePredictionInterface.voted(matchId, vote)
                }
            }
        }
    }
}
