package app.net

import android.content.Context
import android.content.pm.PackageManager
import app.config.AppConfig

/**
 * The application context (AppConfig.context, the written holder) and the app id that the
 * app-events and indexing requests (DispatchTask kinds 1 and 3) are sent under: the manifest's
 * com.facebook.sdk.ApplicationId meta-data, null when the manifest has none.
 */
object AppContextProvider {
    @JvmStatic
    fun getContext(): Context = AppConfig.context

    @JvmStatic
    fun getApplicationId(): String? {
        val context = AppConfig.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("com.facebook.sdk.ApplicationId")?.toString()
    }
}
