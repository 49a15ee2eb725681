package transport

import headers.HttpRequestSink

/**
 * Starts a stream: its transport state takes the headers and path and is marked started. The
 * caller holds the state's lock.
 */
object StreamStarter {
    @JvmStatic
    fun start(state: TransportState, headers: HttpRequestSink, path: String) {
        state.headers = headers
        state.path = path
        state.started = true
    }
}
