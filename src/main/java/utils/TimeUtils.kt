package utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeUtils {

    /** The start of the day of [timestamp] in the default time zone, to the second: 10:15:30.250 gives 00:00:00.000. */
    @JvmStatic
    fun getDay(timestamp: Long): Long {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        return (calendar.timeInMillis / 1000) * 1000
    }

    /**
     * A backend time laid out as yyyyMMddHHmmss, read in the default time zone and moved by that
     * zone's current offset, as the app reads match starts; null or any other length gives 0.
     */
    @JvmStatic
    fun toMillis(dateTime: String?): Long {
        return if (dateTime != null && dateTime.length == 14) {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, dateTime.substring(0, 4).toInt())
                set(Calendar.MONTH, dateTime.substring(4, 6).toInt() - 1)
                set(Calendar.DAY_OF_MONTH, dateTime.substring(6, 8).toInt())
                set(Calendar.HOUR_OF_DAY, dateTime.substring(8, 10).toInt())
                set(Calendar.MINUTE, dateTime.substring(10, 12).toInt())
                set(Calendar.SECOND, dateTime.substring(12, 14).toInt())
                set(Calendar.MILLISECOND, 0)
            }
            calendar.timeInMillis + TimeZone.getDefault().getOffset(Date().time)
        } else {
            0L
        }
    }
}
