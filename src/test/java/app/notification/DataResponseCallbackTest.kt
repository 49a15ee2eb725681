/*
 * Feeds DataResponseCallback a success body, empty JSON, an HTTP error and a transport failure,
 * and checks the DataModel it delivers for each one. deliveredFor builds a fresh callback whose
 * lambda collects every delivered model, so single() also asserts exactly one delivery per event.
 */
package app.notification

import com.mivenix.favourites.data.models.core.DataModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.io.IOException

/** The states a raw fetch (predictions) hands on: a body, no data, or a network error. */
@RunWith(RobolectricTestRunner::class)
class DataResponseCallbackTest {

    private fun deliveredFor(deliver: (DataResponseCallback) -> Unit): List<DataModel> {
        val delivered = ArrayList<DataModel>()
        deliver(DataResponseCallback { delivered.add(it) })
        return delivered
    }

    @Test
    fun aBodyIsDeliveredAsSuccessAndEmptyJsonAsNoData() {
        // A non-empty body is passed on unchanged as the model's data.
        val success = deliveredFor { it.onResponse(call(), Response.success("{\"votes\":3}")) }
        assertEquals(DataModel.DataState.SUCCESS, success.single().dataState)
        assertEquals("{\"votes\":3}", success.single().data)

        // An empty array and an empty object both count as no data.
        for (empty in listOf("[]", "{}")) {
            val none = deliveredFor { it.onResponse(call(), Response.success(empty)) }
            assertEquals(DataModel.DataState.NO_DATA, none.single().dataState)
        }
        val error = deliveredFor { it.onResponse(call(), Response.error(500, "oops".toResponseBody())) }
        // An HTTP 500 also gives NO_DATA, not NETWORK_ERROR, which comes only from onFailure.
        assertEquals(DataModel.DataState.NO_DATA, error.single().dataState)
    }

    @Test
    fun aFailureIsDeliveredAsNetworkError() {
        val failed = deliveredFor { it.onFailure(call(), IOException("down")) }
        assertEquals(DataModel.DataState.NETWORK_ERROR, failed.single().dataState)
    }

    /**
     * The call is a proxy whose every method throws, so the test fails if the callback touches the
     * call it is given.
     */
    private fun call(): retrofit2.Call<String> =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(retrofit2.Call::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as retrofit2.Call<String>
}
