/*
 * Keeps the app's push registration in step with the push server. It sends the Firebase token and
 * the language through Retrofit calls, and records in AppPreferences whether the token, the
 * language and each sport's settings are set on the server. Every public method locks on the
 * MessageWrapper object, through @Synchronized or a synchronized block, so token changes and sends
 * do not interleave. In several cases where a send cannot run, it calls
 * AppUtils.scheduleSubscriptionWork with Delay.SHORT instead. Token validity is also posted on the
 * default EventBus.
 */
package app.notification

import org.greenrobot.eventbus.EventBus
import app.logging.Logger
import app.support.AppUtils
import app.ui3.ActivityBinding
import app.util.CommonUtils
import com.mivenix.favourites.api.retrofit.RetrofitClient
import com.mivenix.favourites.api.retrofit.backend.api.sportscore.FcmUrl
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.models.bus.OnSetTokenValid
import com.mivenix.favourites.data.models.core.Platform
import com.mivenix.favourites.data.models.message.LanguageUpdatePost
import com.mivenix.favourites.data.models.message.TokenStorePost
import com.mivenix.favourites.data.models.message.TokenUpdatePost

object MessageWrapper {
    val platform = Platform.ANDROID

    @Synchronized
    fun setLanguageSetOnPushServer(isLanguageSet: Boolean) {
        if (isLanguageSet) {
            AppPreferences.putBoolean("NOTIFICATION_LANGUAGE_SET_ON_PUSH_SERVER", true)
        } else {
            AppPreferences.putBoolean("NOTIFICATION_LANGUAGE_SET_ON_PUSH_SERVER", false)
            AppUtils.scheduleSubscriptionWork(Delay.SHORT)
        }
    }

    /**
     * The flag key is per sport: for a sport whose id is 3 it is
     * "3.NOTIFICATION_SETTINGS_SET_ON_PUSH_SERVER". Clearing the flag also calls
     * scheduleSubscriptionWork.
     */
    @Synchronized
    fun setSportSettingsSetOnPushServer(sport: Sport, isSettingsSet: Boolean) {
        if (isSettingsSet) {
            AppPreferences.putBoolean(
                sport.id.toString() + "." + "NOTIFICATION_SETTINGS_SET_ON_PUSH_SERVER",
                true,
            )
        } else {
            AppPreferences.putBoolean(
                sport.id.toString() + "." + "NOTIFICATION_SETTINGS_SET_ON_PUSH_SERVER",
                false,
            )
            AppUtils.scheduleSubscriptionWork(Delay.SHORT)
        }
    }

    @Synchronized
    fun sendInitialToken(firebaseToken: String) {
        val lang = LocaleHelper.language2
        Logger.info("#MessageWrapper#", "sendInitialToken", lang)
        val retrofitFcm = RetrofitClient.getRetrofitFcm()
        val url: String = FcmUrl.getStoreTokenUrl()
        val tokenStore = TokenStorePost(platform, firebaseToken, lang)
        (retrofitFcm.postStoreToken(url, tokenStore) as retrofit2.Call<Any>).enqueue(MessageCallback(1))
    }

    @Synchronized
    fun sendLanguageUpdate() {
        // Without a valid stored token no request is made; the language flag is cleared and
        // subscription work is scheduled instead.
        val validTokenKey: Boolean = AppPreferences.getBoolean("validTokenKey")
        if (!validTokenKey) {
            AppPreferences.putBoolean("NOTIFICATION_LANGUAGE_SET_ON_PUSH_SERVER", false)
            AppUtils.scheduleSubscriptionWork(Delay.SHORT)
            return
        }
        Logger.info("#MessageWrapper#", "sendLanguageUpdate", LocaleHelper.language2)
        // This line is reached only when validTokenKey is true; the !! throws NullPointerException
        // if no internal token is stored at that point.
        val internalToken: String = AppPreferences.getString("internalTokenKey")!!
        val language: String = LocaleHelper.language2
        val retrofitFcm = RetrofitClient.getRetrofitFcm()
        val url: String = FcmUrl.getLanguageUpdateUrl()
        val languageUpdate = LanguageUpdatePost(platform, internalToken, language)
        (retrofitFcm.postLanguageUpdate(url, languageUpdate) as retrofit2.Call<Any>)
            .enqueue(MessageCallback(2))
    }

    fun resendToken() {
        synchronized(this) {
            // Checks run in this order. Disabled notifications (a missing value counts as enabled)
            // or missing Play Services end silently. A missing Firebase or internal token
            // schedules subscription work.
            if (!AppPreferences.getBooleanDefaultTrue("NOTIFICATION_ENABLED")) {
                return
            }
            if (!CommonUtils.isPlayServicesAvailable()) {
                return
            }
            if (AppPreferences.getString("firebaseTokenKey") == null) {
                AppUtils.scheduleSubscriptionWork(Delay.SHORT)
                return
            }
            if (AppPreferences.getString("internalTokenKey") == null) {
                AppUtils.scheduleSubscriptionWork(Delay.SHORT)
                return
            }
            val callback = MessageCallback(4)
            synchronized(this) {
                SubscriptionRepository.notifyFavouriteListener(callback)
            }
        }
    }

    fun sendToken(firebaseToken: String?, isSourceOnFirebaseTokenSet: Boolean) {
        synchronized(this) {
            if (firebaseToken == null) {
                Logger.info("#MessageWrapper#", "sendToken", "Token is null")
                return
            }
            // A token from the token-set source first marks the stored token invalid. apply()
            // updates the in-memory value at once, so the validTokenKey read below sees false and
            // the new token is always sent.
            if (isSourceOnFirebaseTokenSet) {
                Logger.info("#MessageWrapper#", "sendToken", "Token is valid")
                setTokenValid(false)
                AppPreferences.putString("firebaseTokenKey", firebaseToken)
            }
            if (!AppPreferences.getBoolean("validTokenKey")) {
                Logger.info("#MessageWrapper#", "sendToken", "Token is invalid")
                val internalToken = AppPreferences.getString("internalTokenKey")
                // With no internal token stored, the token goes out as a new registration through
                // sendInitialToken, which re-enters this reentrant lock. Otherwise an update pairs
                // the stored internal token with the new Firebase token.
                if (internalToken == null) {
                    sendInitialToken(firebaseToken)
                } else {
                    val retrofitFcm = RetrofitClient.getRetrofitFcm()
                    val updateUrl = FcmUrl.getUpdateTokenUrl()
                    val tokenUpdate = TokenUpdatePost(platform, internalToken, firebaseToken)
                    retrofitFcm
                        .postUpdateToken(updateUrl, tokenUpdate)
                        .enqueue(ActivityBinding(20, firebaseToken, internalToken, false))
                }
            }
        }
    }

    @Synchronized
    fun saveInternalToken(internalToken: String?) {
        AppPreferences.putString("internalTokenKey", internalToken)
    }

    @Synchronized
    fun setTokenValid(isValid: Boolean) {
        AppPreferences.putBoolean("validTokenKey", isValid)
        // Subscribers on the default EventBus receive the new validity along with MessageWrapper's
        // class as the sender.
        EventBus.getDefault().post(OnSetTokenValid(MessageWrapper::class.java, isValid))
    }
}
