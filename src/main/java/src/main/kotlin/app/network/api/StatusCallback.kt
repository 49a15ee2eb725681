package app.network.api

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Retrofit callback of a listener pair, as app.ui3.MultiHolder does for kind 15 (the contest
 * account calls): only status 200 gives the body to [listener]; any other status reaches [failure]
 * with the error body as the message, and so does a failed call, after it is logged.
 */
class StatusCallback<T>(private val listener: ResponseListener, private val failure: FailureListener) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e("#UserRetrofitApi#", "onFailure: ", t)
        failure.onFailure(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.code() == 200) {
            listener.onSuccess(response.body())
        } else {
            failure.onFailure(Throwable(response.errorBody()?.string()))
        }
    }
}
