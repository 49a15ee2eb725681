/*
 * Turns any request object into a UTF-8 JSON request body for Retrofit. It writes through the
 * given TypeAdapter into an in-memory Okio buffer and returns those bytes with a JSON media type.
 */
package app.network.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class GsonRequestBodyConverter(
    private val gson: Gson,
    private val typeAdapter: TypeAdapter<Any>
) : Converter<Any, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: Any): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing the JsonWriter also flushes the OutputStreamWriter into the buffer; reading the
        // bytes before this would miss characters still held in the writer.
        jsonWriter.close()
        val content = buffer.readByteString()
        return content.toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE: MediaType =
            "application/json; charset=UTF-8".toMediaType()
    }
}
