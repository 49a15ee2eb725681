/*
 * Retrofit callback for push-server requests whose behaviour depends on kind. Kind 1 is handled as
 * the initial token send, 2 as a language update, and any other value as a subscriptions send.
 * Results are written back through MessageWrapper and SubscriptionRepository. Failed or unusable
 * responses for kinds other than 2 schedule subscription work with a short delay. The companion
 * instance uses kind 0, so it takes the subscriptions path.
 */
package app.notification

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.logging.Logger
import app.support.AppUtils
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.models.message.SubscriptionResponse
import com.mivenix.favourites.data.models.message.TokenStoreResponse
import java.util.UUID

class MessageCallback internal constructor(private val kind: Int) : Callback<Any> {

    companion object {
        var cachedToken: String? = null

        val instance = MessageCallback(0)
    }

    @Synchronized
    fun getDeviceId(): String {
        // Returns the stored id. On the first call it creates a random UUID and saves it under
        // pref_device_id, so later calls return the same value.
        var id = AppPreferences.getString("pref_device_id")
        if (id == null) {
            synchronized(this) { id = UUID.randomUUID().toString() }
            synchronized(this) { AppPreferences.putString("pref_device_id", id) }
        }
        return id!!
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            1 -> {
                Logger.logError("sendInitialToken", t.message)
                AppUtils.scheduleSubscriptionWork(Delay.SHORT)
            }

            2 -> {
                Logger.logError("sendLanguageUpdate", t.message)
                // A failed language update clears the flag, so the language is treated as not yet
                // set on the server.
                MessageWrapper.setLanguageSetOnPushServer(false)
            }

            else -> {
                Logger.logError("sendSubscriptions", t.message)
                AppUtils.scheduleSubscriptionWork(Delay.SHORT)
            }
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            1 -> {
                Logger.log("#MessageWrapper#", "sendInitialToken", "onResponse")
                // The body must be a TokenStoreResponse or the cast throws. A successful response
                // with a null tokenId falls through to the scheduled retry.
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body() as TokenStoreResponse?
                    val tokenId = body!!.tokenId
                    if (tokenId != null) {
                        MessageWrapper.saveInternalToken(tokenId)
                        MessageWrapper.setTokenValid(true)
                        MessageWrapper.setLanguageSetOnPushServer(true)
                        // Returning here skips the retry scheduled below.
                        return
                    }
                }
                AppUtils.scheduleSubscriptionWork(Delay.SHORT)
            }

            2 -> {
                // Only the HTTP status of the raw response decides the flag; the body is not read.
                val status = response.raw()
                Logger.log("#MessageWrapper#", "sendLanguageUpdate", status.code.toString())
                MessageWrapper.setLanguageSetOnPushServer(status.isSuccessful)
            }

            else -> {
                Logger.log("#MessageWrapper#", "sendSubscriptions", "onResponse")
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body() as SubscriptionResponse?
                    val ids = body!!.ids
                    // Only a non-empty id list counts as success, and those uuids are removed from
                    // the repository. A null or empty list reschedules the work.
                    if (ids != null && !ids.isEmpty()) {
                        // Guarded by the MessageWrapper lock
                        synchronized(MessageWrapper) {
                            val pendingIds = body.ids
                            if (pendingIds != null) {
                                @Suppress("UNCHECKED_CAST")
                                SubscriptionRepository.removeByUuids(pendingIds as ArrayList<String>)
                            }
                        }
                        return
                    }
                }
                AppUtils.scheduleSubscriptionWork(Delay.SHORT)
            }
        }
    }
}
