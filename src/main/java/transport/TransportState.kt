package transport

import headers.HttpRequestSink

/**
 * A stream's transport side: guarded by [lock], it holds what the stream was started with.
 */
class TransportState {
    val lock = Any()
    var headers: HttpRequestSink? = null
    var path: String? = null
    var started = false
}
