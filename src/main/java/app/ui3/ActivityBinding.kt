package app.ui3

import app.credentials.SubscriptionCredentials
import app.logging.Logger
import app.notification.MessageWrapper
import app.notification.SubscriptionRepository
import app.support.AppUtils
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.models.message.TokenUpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The push server's answer to MessageWrapper.sendToken's token update (kind 20): the stored
 * internal token is moved to the new Firebase token. An answer with the token id marks the token
 * valid; any other answer revalidates the token with the stored subscriptions
 * (SubscriptionRepository.notifySubscriptionListener); a failed request retries through the
 * scheduled subscription work, as MessageCallback does.
 */
class ActivityBinding(
    val kind: Int,
    val firebaseToken: String,
    val internalToken: String,
    val flag: Boolean
) : Callback<TokenUpdateResponse> {

    override fun onResponse(call: Call<TokenUpdateResponse>, response: Response<TokenUpdateResponse>) {
        Logger.log("#MessageWrapper#", "sendUpdateToken", response.code().toString())
        val body = response.body()
        if (response.isSuccessful && body != null) {
            MessageWrapper.saveInternalToken(body.tokenId)
            MessageWrapper.setTokenValid(true)
            return
        }
        SubscriptionRepository.notifySubscriptionListener(SubscriptionCredentials(internalToken, firebaseToken))
    }

    override fun onFailure(call: Call<TokenUpdateResponse>, t: Throwable) {
        Logger.logError("sendUpdateToken", t.message)
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
    }
}
