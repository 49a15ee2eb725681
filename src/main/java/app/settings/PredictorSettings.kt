package app.settings

import app.config.FeatureFlags
import app.remoteconfig2.FirebaseRemoteConfigHolder
import app.remoteconfig2.HuaweiRemoteConfigHolder
import com.google.gson.Gson
import com.taltanix.bw.data.models.predictor.PredictorConfig

/**
 * The predictor game's settings: the JSON of remote config "predictor_config", read from Firebase
 * or AGConnect as FeatureFlags.useFirebase says. While the value is empty (its default) every
 * field is null, which the drawer and the predictor screens read as "no predictor here".
 */
fun config(): PredictorConfig {
    val json = if (FeatureFlags.useFirebase) {
        FirebaseRemoteConfigHolder.remoteConfig.getString("predictor_config")
    } else {
        HuaweiRemoteConfigHolder.huaweiConfig.getValueAsString("predictor_config")
    }
    return Gson().fromJson(json, PredictorConfig::class.java)
        ?: PredictorConfig(null, null, null, null, null, null, null, null)
}
