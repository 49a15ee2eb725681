package app.callbacks

import app.logging.Logger
import app.notification.MessageWrapper
import app.notification.SubscriptionRepository
import app.support.AppUtils
import com.mivenix.favourites.data.enums.Delay
import com.mivenix.favourites.data.models.message.TokenRevalidateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The push server's answer to a token revalidation (DispatchTask kind 4), which sent
 * [subscriptions] with the old and new tokens. The returned token id becomes the internal token
 * and is marked valid, and the subscriptions the server names (ids, their uuids) are marked sent,
 * as MessageCallback does for a subscriptions answer; anything else retries through the scheduled
 * subscription work.
 */
class RevalidateCallback(val subscriptions: List<*>) : Callback<TokenRevalidateResponse> {

    override fun onResponse(call: Call<TokenRevalidateResponse>, response: Response<TokenRevalidateResponse>) {
        Logger.log("#MessageWrapper#", "revalidateToken", response.code().toString())
        val body = response.body()
        val tokenId = body?.tokenId
        if (response.isSuccessful && tokenId != null) {
            MessageWrapper.saveInternalToken(tokenId)
            MessageWrapper.setTokenValid(true)
            SubscriptionRepository.removeByUuids(ArrayList(body.ids.filterNotNull()))
            return
        }
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
    }

    override fun onFailure(call: Call<TokenRevalidateResponse>, t: Throwable) {
        Logger.logError("revalidateToken", t.message)
        AppUtils.scheduleSubscriptionWork(Delay.SHORT)
    }
}
