package app.io

import transport.TransportState

/**
 * One call on a stream: the [method] called, the stream's transport state and whether the payload
 * went in the query string.
 */
class NetworkSession(val method: Method, val transportState: TransportState) {
    var sendsPayloadInQuery = false

    /** A called method by its full name, "service/method". */
    class Method(val fullMethodName: String)
}
