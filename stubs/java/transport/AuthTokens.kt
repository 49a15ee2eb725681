// Stand-in for Google's data transport factory (com.google.android.datatransport, not in this
// build).
package transport

import encode.EventEncoder
import transportapi.EncodingType
import transportapi.Transport

interface AuthTokens {
    fun getTransport(name: String, encoding: EncodingType, encoder: EventEncoder): Transport
}
