/*
 * Shared state for sending transformed events to a configured endpoint: the endpoint settings, a
 * buffer of pending events, a retry counter, and the status codes that count as success or allow a
 * retry.
 */
package app.events

import app.logging.Logger
import app.net.LogLevel

object CapiTransformer {
    var config: CloudbridgeConfig? = null
    var flushCount: Int = 0

    val successStatusCodes: HashSet<Int> = hashSetOf(200, 202)

    val retryStatusCodes: HashSet<Int> = hashSetOf(503, 504, 429)

    /**
     * Reading this before configure runs throws UninitializedPropertyAccessException, and every
     * call to configure replaces it with a new empty list.
     */
    lateinit var transformedEvents: MutableList<Any>

    fun configure(datasetID: String, url: String, accessKey: String) {
        Logger.log(
            LogLevel.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetID, url, "****"
        )
        this.config = CloudbridgeConfig(datasetID, url, accessKey)
        this.transformedEvents = ArrayList()
    }
}
