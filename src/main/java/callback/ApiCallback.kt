package callback

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback handing the answer's body (null when there is none) to onResponse and a
 * failed request's error to onError.
 */
class ApiCallback<T>(
    private val onResponse: (T?) -> Unit,
    private val onError: (Throwable) -> Unit
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onResponse(response.body())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onError(t)
    }
}
