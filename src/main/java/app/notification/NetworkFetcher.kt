package app.notification

import android.content.Context
import android.net.ConnectivityManager
import app.config.AppConfig
import app.data.DataInterface
import app.network.ApiCall
import com.mivenix.favourites.api.retrofit.RetrofitClient
import com.mivenix.favourites.data.models.core.DataModel

/**
 * Helper that fetches data from a URL, checking for network availability first.
 * Delivers [DataModel] results via the provided [DataInterface] callback.
 */
object NetworkFetcher {

    /**
     * Initiates an asynchronous data fetch from [url].
     * If no network is available, immediately delivers NO_INTERNET via [dataInterface].
     */
    fun fetchData(url: String, dataInterface: DataInterface) {
        @Suppress("DEPRECATION")
        val connectivityManager = AppConfig.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            // IN_PROGRESS is delivered before the request is queued, so the receiver sees loading
            // before any result. When offline, no request is made.
            dataInterface.deliver(DataModel(DataModel.DataState.IN_PROGRESS))
            val call: ApiCall<String> = RetrofitClient.getRetrofitApi().getData(url)
            call.enqueue(DataResponseCallback(dataInterface))
        } else {
            dataInterface.deliver(DataModel(DataModel.DataState.NO_INTERNET))
        }
    }
}
