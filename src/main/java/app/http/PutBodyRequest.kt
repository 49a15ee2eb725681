/*
 * Reuses PostBodyRequest's conversion path and overrides only applyBody, so the converted body is
 * sent with PUT.
 */
package app.http

import payload.RequestBody
import request.RequestBuilder

class PutBodyRequest(value: Any, converter: ApiAdapterFactory) :
    PostBodyRequest(value, converter) {


    override fun applyBody(builder: RequestBuilder, body: RequestBody): RequestBuilder {
        builder.method("PUT", body)
        return builder
    }

}
