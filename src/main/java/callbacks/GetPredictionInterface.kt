package callbacks

import com.mivenix.predictions.data.models.PredictionItem

/**
 * Receives the prediction items PredictionNetwork.getPredictions read for a match (empty when the
 * fetch gave nothing).
 */
interface GetPredictionInterface {

    fun returnPredictions(predictionItems: ArrayList<PredictionItem>)
}
