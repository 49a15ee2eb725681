/*
 * Turns a held value into a POST request. build seeds a RequestFactory with the value and converts
 * the value to a RequestBody through the adapter factory's converter. It then hands the factory's
 * builder and the body to applyBody, which subclasses override to choose a different method.
 */
package app.http

import factory.RequestFactory
import payload.RequestBody
import request.RequestBuilder
import java.io.IOException

open class PostBodyRequest(value: Any, converter: ApiAdapterFactory) : ValueHolder() {

    // Request whose body is converted from the held value
    val converter: ApiAdapterFactory

    init {
        this.value = value
        this.converter = converter
    }

    final override fun build(): RequestBuilder {
        val value: Any = this.value
        val factory = RequestFactory()
        factory.value = value
        val builder = factory.newBuilder()
        try {
            converter.converter
            val body =
                converter.converter.convert(value) as RequestBody
            return applyBody(builder, body)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    open fun applyBody(builder: RequestBuilder, body: RequestBody): RequestBuilder {
        builder.method("POST", body)
        return builder
    }
}
