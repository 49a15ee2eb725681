package headers

/**
 * The headers a request is started with.
 */
class HttpRequestSink {
    val headers = LinkedHashMap<String, String>()
}
