// Stand-in for the measurement SDK's event parameters (com.google.android.gms:play-services-
// measurement, not served by the Maven registry): values by key, and which keys were set.
package eventparams

class EventParams {
    @JvmField val values = HashMap<String, Any?>()
    @JvmField val flags = HashMap<String, Boolean>()

    fun copy(): EventParams {
        val params = EventParams()
        params.values.putAll(values)
        params.flags.putAll(flags)
        return params
    }

    fun put(key: String, value: Any?) {
        values[key] = value
    }
}
