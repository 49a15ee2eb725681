package app.notification

import app.data.DataInterface
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import com.mivenix.favourites.data.models.core.DataModel

/**
 * Callback implementation that delivers API responses via [DataInterface].
 *
 * Categorises responses as SUCCESS, NO_DATA, or NETWORK_ERROR and forwards
 * the result to the provided [DataInterface].
 */
class DataResponseCallback(val dataInterface: DataInterface) : ApiCallback<String> {

    /** Called on network failure; delivers a NETWORK_ERROR DataModel. */
    override fun onFailure(call: ApiCall<String>, t: Throwable) {
        dataInterface.deliver(DataModel(DataModel.DataState.NETWORK_ERROR))
    }

    /** Called on successful response; delivers SUCCESS or NO_DATA based on the body. */
    override fun onResponse(call: ApiCall<String>, response: ApiResponse<String>) {
        val body = response.body()
        // An empty JSON object or array counts as no data, as do a non-2xx status and a null body.
        // For example, a 200 response with body "[]" is delivered as NO_DATA.
        if (response.raw().isSuccessful && body != null && body != "{}" && body != "[]") {
            dataInterface.deliver(DataModel(DataModel.DataState.SUCCESS, body))
        } else {
            dataInterface.deliver(DataModel(DataModel.DataState.NO_DATA))
        }
    }
}
