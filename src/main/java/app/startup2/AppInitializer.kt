/*
 * Runs the app's startup sequence as one suspending function: Firebase first, then a one-time
 * notification default, feature flags, SVG decoding for Glide, install date, session, the
 * AppsFlyer tracker and finally the analytics SDK. Each step finishes before the next one starts.
 * Disk-bound loaders are moved to the IO dispatcher, while the other steps run on whatever
 * dispatcher the caller uses. `FeatureFlags.useFirebase` is read twice, once for the AppsFlyer
 * store label and once for the analytics init argument.
 */
package app.startup2

import app.config.AppConfig
import analytics.HuaweiAnalytics
import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.mivenix.favourites.data.enums.Sport
import app.config.FeatureFlags
import app.core.SessionLoader
import decoding.PictureDrawableDecoder
import app.features.loadFeatureMatchVideoFlag
import app.features.loadFeatureSportOrderFlag
import app.features.countFeedback
import app.install.InstallDateTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import app.notification.AppPreferences
import com.google.firebase.FirebaseApp as AppSupport
import transcoding.PictureDrawableTranscoder
import app.util.CommonUtils
import java.io.InputStream

internal suspend fun CoroutineScope.initialize() {
    AppSupport.initializeApp(AppConfig.context)
    // Runs once: turns off the period start/end notifications
    if (AppPreferences.getBooleanDefaultTrue("setDefaultNotificationSettings_ONCE_KEY")) {
        // The flag defaults to true, so the block runs on a fresh install. It is cleared before
        // the baseball keys are written, so no later launch repeats it.
        AppPreferences.putBoolean("setDefaultNotificationSettings_ONCE_KEY", false)

        // Only BASEBALL is changed
        val baseball = Sport.BASEBALL
        AppPreferences.putBoolean(CommonUtils.sportKey(baseball, "NOTIFICATION_MATCH_PERIOD_START"), false)
        AppPreferences.putBoolean(CommonUtils.sportKey(baseball, "NOTIFICATION_MATCH_PERIOD_END"), false)

    }

    // Each `withContext` call suspends until its loader returns, so these three loaders run one
    // after another, never in parallel.
    withContext(Dispatchers.IO) { loadFeatureSportOrderFlag() }
    withContext(Dispatchers.IO) { loadFeatureMatchVideoFlag() }
    withContext(Dispatchers.IO) { countFeedback() }

    // `Glide.get` builds Glide's singleton if it does not exist yet, so the decoder is added to
    // that instance's registry.
    registerSvgLoader(AppConfig.context)
    InstallDateTracker.loadInstallDate()
    withContext(Dispatchers.IO) { SessionLoader.load() }

    // Any Exception thrown by the AppsFlyer calls is caught here, so a tracker failure does not
    // stop the analytics setup below.
    try {
        AppsFlyerLib.getInstance().setDebugLog(false)
        // The out-of-store label follows the same flag as the analytics branch: "Google" when
        // Firebase is used, otherwise "Huawei".
        AppsFlyerLib.getInstance().setOutOfStore(
            if (FeatureFlags.useFirebase)
                "Google"
            else
                "Huawei"
        )
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, AppConfig.context)
        AppsFlyerLib.getInstance().start(AppConfig.context)
    } catch (exception: java.lang.Exception) {
        checkNotNull(exception)
    }

    // Analytics SDK
    AppConfig.context
    // `init` receives true only on the non-Firebase path.
    if (FeatureFlags.useFirebase) {
        Log.d("#HuaweiAnalytics#", "init: Google")

        HuaweiAnalytics.instance.init(false)


    } else {
        Log.d("#HuaweiAnalytics#", "init: Huawei")

        HuaweiAnalytics.instance.init(true)
    }

}


/**
 * Decodes PictureDrawable from an InputStream in the "legacy_append" bucket and transcodes
 * PictureDrawable to itself, so Glide can serve those streams as PictureDrawable.
 */
private fun registerSvgLoader(context: Context) {
    val registry = Glide.get(context).registry
    registry.register(PictureDrawable::class.java, PictureDrawable::class.java, PictureDrawableTranscoder(24))
        .append("legacy_append", InputStream::class.java, PictureDrawable::class.java, PictureDrawableDecoder(3))
}
