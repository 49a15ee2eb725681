/*
 * Converts one A/B-testing experiment between its typed form and the string map it is stored and
 * exchanged as. toStringMap writes all six keys, formatting the start time with dateFormat and the
 * two durations as decimal strings. fromMap first runs validate, which needs every key except
 * triggerEvent, then parses those strings back. Any parse failure comes out as an AbtException, so
 * callers handle a single exception type.
 */
package app.abt

import com.google.firebase.abt.AbtException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One A/B-testing experiment as it is registered: its string map has the keys experimentId,
 * variantId, triggerEvent, experimentStartTime (ISO-8601), triggerTimeoutMillis and
 * timeToLiveMillis.
 */
class ExperimentInfo(
    val experimentId: String,
    val variantId: String,
    val triggerEvent: String?,
    val experimentStartTime: Date,
    val triggerTimeoutMillis: Long,
    val timeToLiveMillis: Long
) {
    fun toStringMap(): MutableMap<String, String> {
        val map = HashMap<String, String>()
        map[EXPERIMENT_ID] = experimentId
        map[VARIANT_ID] = variantId
        // A null trigger event is written as an empty value, because the map holds only non-null
        // strings.
        map[TRIGGER_EVENT] = triggerEvent ?: ""
        // The pattern puts milliseconds and a numeric zone offset such as +0000 in the string, and
        // fromMap parses with the same pattern.
        map[START_TIME] = dateFormat().format(experimentStartTime)
        map[TRIGGER_TIMEOUT] = triggerTimeoutMillis.toString()
        map[TIME_TO_LIVE] = timeToLiveMillis.toString()
        return map
    }

    companion object {
        private const val EXPERIMENT_ID = "experimentId"
        private const val VARIANT_ID = "variantId"
        private const val TRIGGER_EVENT = "triggerEvent"
        private const val START_TIME = "experimentStartTime"
        private const val TRIGGER_TIMEOUT = "triggerTimeoutMillis"
        private const val TIME_TO_LIVE = "timeToLiveMillis"
        /**
         * triggerEvent is left out, so a map without it still passes validate.
         */
        private val REQUIRED = listOf(EXPERIMENT_ID, START_TIME, TIME_TO_LIVE, TRIGGER_TIMEOUT, VARIANT_ID)

        /**
         * A new formatter is built on each call because SimpleDateFormat is not thread-safe.
         * Locale.US keeps the digits ASCII whatever the device locale.
         */
        private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

        /** Throws when a required key is missing. */
        @JvmStatic
        @Throws(AbtException::class)
        fun validate(map: Map<String, String>) {
            // The missing keys are listed in REQUIRED order. A map lacking variantId and
            // timeToLiveMillis reports [timeToLiveMillis, variantId].
            val missing = REQUIRED.filter { !map.containsKey(it) }
            if (missing.isNotEmpty()) {
                throw AbtException("The following keys are missing from the experiment info map: $missing")
            }
        }

        /** The experiment of a string map; a map without triggerEvent gives an already triggered one. */
        @JvmStatic
        @Throws(AbtException::class)
        fun fromMap(map: Map<String, String>): ExperimentInfo {
            // After validate passes, the !! on the required keys cannot fail. Only parsing can
            // still throw.
            validate(map)
            try {
                return ExperimentInfo(
                    map[EXPERIMENT_ID]!!,
                    map[VARIANT_ID]!!,
                    map[TRIGGER_EVENT],
                    dateFormat().parse(map[START_TIME]!!)!!,
                    map[TRIGGER_TIMEOUT]!!.toLong(),
                    map[TIME_TO_LIVE]!!.toLong()
                )
            } catch (e: Exception) {
                // Wraps a ParseException from the start time or a NumberFormatException from a
                // duration such as "12x", keeping only its message.
                throw AbtException("Could not process experiment: ${e.message}")
            }
        }
    }
}
