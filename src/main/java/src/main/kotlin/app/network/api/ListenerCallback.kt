package app.network.api

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Retrofit callback that hands a call's body to a [ResponseListener], as
 * app.dispatch.DispatchAdapter does for its plain types (e.g. 26): any answer gives its body, a
 * failure is logged and gives null, so the listener cannot tell a failure from an empty body.
 */
class ListenerCallback<T>(private val listener: ResponseListener) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e("#UserRetrofitApi#", "onFailure: ", t)
        listener.onSuccess(null)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        listener.onSuccess(response.body())
    }
}
