/*
 * Sends three backend requests without waiting for their results: each method builds a Retrofit
 * Call from ApiClients.mainApi and enqueues it with a wrapper built from a number and the caller's
 * listeners. loadFavourites reads the selected sport, language and odds settings at call time and
 * posts the match ids as a JSON body. The two contest-account methods forward their post objects
 * unchanged.
 */
package app.api

import android.util.ArrayMap
import app.core.SportUtils
import app.dispatch.DispatchAdapter
import app.network.api.ApiClients
import app.network.api.FailureListener
import app.network.api.ResponseListener
import app.notification.LocaleHelper
import app.remoteconfig2.RemoteConfigs
import app.ui3.MultiHolder
import com.taltanix.bw.data.models.predictor.UserRegisterPost
import com.taltanix.bw.data.models.predictor.UserValidatePost
import com.mivenix.odds.data.constants.OddsConfig
import http.enqueue
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object ApiCalls {

    /**
     * Labels the favourites JSON body, and its charset tells OkHttp to encode the string as UTF-8.
     */
    const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"

    /**
     * Set once, when this object is first accessed, from the clients that ApiClients exposes.
     */
    val primaryService = ApiClients.mainApi
    val secondaryService = ApiClients.matchDetailApi
    val tertiaryService = ApiClients.quizApi


    fun loadFavourites(responseListener: ResponseListener, allMatchIds: List<String>?) {
        val sport = SportUtils.getSelectedSport()
        val body = ArrayMap<String, Any?>()

        // With ids ["a","b"], the body serializes to {"matchIds":["a","b"]}.
        body["matchIds"] = allMatchIds

        // saveFavourites returns a nullable Call, so when it is null the ?. below skips enqueueing
        // and the listener is never called.
        val call = primaryService.saveFavourites(
                languageCode = LocaleHelper.language2,
                sport = sport.getBackendSport(),
                matchIds = JSONObject(body).toString().toRequestBody(JSON_MEDIA_TYPE.toMediaType()),
                oddsPresentationConfigsId = OddsConfig.getOddsList(SportUtils.getSelectedSport()),
                oddsProviderIds = RemoteConfigs.getOddsProviderIds()
        )
        // the number selects how the adapter handles the response
        call?.enqueue(DispatchAdapter(26, responseListener))
    }

    fun registerUser(responseListener: ResponseListener,
                     failureListener: FailureListener,contestId: String?, userRegisterPost: UserRegisterPost) {
        val call = primaryService.registerContestAccount(
                contestId,
                userRegisterPost
        )
        // the number selects how the holder handles the response
        call.enqueue(MultiHolder(15, responseListener, failureListener))
    }

    fun validateUser(responseListener: ResponseListener,
                     failureListener: FailureListener, contestId: String?, userValidatePost: UserValidatePost) {
        val call = primaryService.verifyContestAccount(
                contestId,
                userValidatePost
        )

        call.enqueue(MultiHolder(15, responseListener, failureListener))
    }
}
