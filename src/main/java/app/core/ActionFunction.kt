/*
 * Packs several unrelated one-argument operations into one function object, where the
 * constructor's kind picks the branch that invoke runs. Most branches cast the argument to the
 * type they need, so a mismatched argument throws ClassCastException; kinds 5 and 6 use safe casts
 * and give null instead. The kind 4 branch ties preferences, the settings-update endpoint and the
 * subscription worker together under a lock on MessageWrapper. The fallback branch copies renewed
 * tokens into UserSession and into preferences.
 */
package app.core

import app.dispatch2.SettingsUpdateCallback
import app.notification.AppPreferences
import app.notification.MessageWrapper
import app.support.AppUtils
import com.taltanix.bw.data.models.user.account.UserApiRenewToken
import app.notification.AnalyticsWrapper
import com.mivenix.favourites.api.retrofit.RetrofitClient
import com.mivenix.favourites.api.retrofit.backend.api.sportscore.FcmUrl
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.enums.Sport
import com.mivenix.favourites.data.enums.Type
import com.mivenix.favourites.data.models.base.child.Language
import com.mivenix.favourites.data.models.base.child.Venue
import com.mivenix.favourites.data.models.core.NotificationSettings
import com.mivenix.favourites.data.models.message.SettingsUpdatePost
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher as MainDispatcherElement
import kotlinx.coroutines.ExecutorCoroutineDispatcher as ScopeElement

// Runs one of several small functions, chosen by kind
class ActionFunction(
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Kinds 3 and 4 and the fallback return Unit rather than a value, so callers of those kinds
     * get nothing useful back.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> (p0 as Sport).id.toString()
            1 -> (p0 as Language).english.orEmpty()
            2 -> (p0 as Language).english.orEmpty()
            // Only a query of exactly three characters is tracked. Because the if has no else,
            // this branch yields Unit whatever the length.
            3 -> (p0 as String).let { if (it.length == 3) AnalyticsWrapper.trackValueEvent("SEARCH_V2".lowercase(), it) }
            4 -> {
                val sport = p0 as Sport
                val key = sport.id.toString() + ".NOTIFICATION_SETTINGS_SET_ON_PUSH_SERVER"
                // Nothing happens once the per-sport flag reads true, and a flag that was never
                // written counts as true.
                if (!AppPreferences.getBooleanDefaultTrue(key)) {
                    synchronized(MessageWrapper) {
                        // Without a valid token, the flag is written as false explicitly and a
                        // short-delay subscription job is scheduled instead of a request.
                        if (!AppPreferences.getBoolean("validTokenKey")) {
                            AppPreferences.putBoolean(key, false)
                            AppUtils.scheduleSubscriptionWork(Delay.SHORT)
                        } else {
                            // The timestamp is sent in microseconds, so 1,700 ms becomes
                            // 1,700,000. The internal token is force-unwrapped and throws if the
                            // preference is absent.
                            val settings = SettingsUpdatePost(
                                MessageWrapper.platform,
                                sport.id,
                                AppPreferences.getString("internalTokenKey")!!,
                                NotificationSettings.getCurrentSettings(sport, Type.MATCH),
                                TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis())
                            )
                            val call = RetrofitClient.getRetrofitFcm().postSettingsUpdate(
                                FcmUrl.getSettingsUpdateUrl(),
                                settings
                            )
                            // The enqueue call is asynchronous, so the lock is released before
                            // SettingsUpdateCallback receives the response.
                            call.enqueue(SettingsUpdateCallback(sport))
                        }
                    }
                }
                Unit
            }
            5 -> p0 as? MainDispatcherElement
            6 -> p0 as? ScopeElement
            else -> {
                // Every kind outside 0 to 6 lands here, including negative ones.
                val body = p0 as UserApiRenewToken.Response
                UserSession.accessToken = body.accessToken
                UserSession.refreshToken = body.refreshToken
                AppPreferences.putString("USER_ACCESS_TOKEN_KEY", body.accessToken)
                AppPreferences.putString("USER_REFRESH_TOKEN_KEY", body.refreshToken)
                Unit
            }
        }
    }
}
