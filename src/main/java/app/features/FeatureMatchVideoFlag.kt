/*
 * Reads the FEATURE_MATCH_VIDEO flag on the IO dispatcher and stores it, as a nullable Boolean, in
 * PredictorRegisterListener.nullPostShown.
 */
package app.features

import app.notification.BooleanPrefLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFeatureMatchVideoFlag() {
    PredictorRegisterListener.nullPostShown = withContext(
        Dispatchers.IO,
        BooleanPrefLoader("FEATURE_MATCH_VIDEO", null) as suspend CoroutineScope.() -> Any?
    ) as Boolean?
}
