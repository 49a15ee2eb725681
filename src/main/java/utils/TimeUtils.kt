package utils

import app.util2.AppUtils

/** The day and backend-time reading under the names Match and DateUtils call, done by AppUtils. */
object TimeUtils {

    /** The start of the day of [timestamp] in the default time zone, to the second: 10:15:30.250 gives 00:00:00.000. */
    @JvmStatic
    fun getDay(timestamp: Long): Long = AppUtils.startOfDay(timestamp)

    /**
     * A backend time laid out as yyyyMMddHHmmss, read in the default time zone and moved by that
     * zone's current offset, as the app reads match starts, to the whole second; null or any other
     * length gives 0.
     */
    @JvmStatic
    fun toMillis(dateTime: String?): Long = AppUtils.parseDateTime(dateTime) / 1000 * 1000
}
