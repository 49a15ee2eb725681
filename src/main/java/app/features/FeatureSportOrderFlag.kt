/*
 * Reads the FEATURE_SPORT_ORDER_KEY flag on the IO dispatcher and stores it, as a nullable
 * Boolean, in PredictorRegisterListener.validPostShown.
 */
package app.features

import app.notification.BooleanPrefLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFeatureSportOrderFlag() {
    PredictorRegisterListener.validPostShown = withContext(
        Dispatchers.IO,
        BooleanPrefLoader("FEATURE_SPORT_ORDER_KEY", null) as suspend CoroutineScope.() -> Any?
    ) as Boolean?
}
