// Stand-in for a library-internal error report merged into app.core.MarketingListener (its only
// user): one message with the second it was made, kept under the key error_log_<millis>.json.
package app.cache

import org.json.JSONObject

class CachedEntry(val value: String?) {
    private val millis = System.currentTimeMillis()

    val timestamp: Long? = millis / 1000

    val key: String = "error_log_$millis.json"

    override fun toString(): String =
        JSONObject().put("error_message", value).put("timestamp", timestamp).toString()
}
