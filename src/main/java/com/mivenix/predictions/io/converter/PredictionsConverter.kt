/*
 * Turns a raw response into a list holding at most one vote-type PredictionItem. The response's
 * toString is parsed as Prediction JSON. A null response, or a null Gson result such as from empty
 * input, yields an empty list.
 */
package com.mivenix.predictions.io.converter

import com.google.gson.Gson
import com.mivenix.predictions.data.models.Prediction
import com.mivenix.predictions.data.models.PredictionItem

object PredictionsConverter {
    fun getPredictions(dataResponse: Any?, matchId: String?): ArrayList<PredictionItem> {
        val predictionItemList = ArrayList<PredictionItem>()
        if (dataResponse != null) {
            val s = dataResponse.toString()
            // Malformed JSON makes Gson throw, and nothing here catches it.
            val prediction: Prediction? = Gson().fromJson(s, Prediction::class.java)
            if (prediction != null) {
                predictionItemList.add(
                    PredictionItem(
                        PredictionItem.Type.VIEW_TYPE_PREDICTION_VOTE,
                        matchId,
                        prediction
                    )
                )
            }
        }
        return predictionItemList
    }
}
