/*
 * Reads the FEEDBACK_SHOW flag into CommonUtils. When it is true, the stored count and day are
 * loaded, and if the stored day's start differs from today's, the count rises by one and both
 * values are written back. The results stay in CommonUtils fields, and a null or false flag skips
 * everything after the first read.
 */
package app.features

import app.data.DateUtils
import app.notification.AppPreferences
import app.notification.BooleanPrefLoader
import app.notification.LongPrefLoader
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countFeedback() {
    CommonUtils.cachedFlag = withContext(
        Dispatchers.IO,
        BooleanPrefLoader("FEEDBACK_SHOW", null) as suspend CoroutineScope.() -> Any?
    ) as Boolean?
    if (CommonUtils.cachedFlag == true) {
        // Both stored values are cast to Number and then converted with toLong, so the loader may
        // return any numeric type.
        CommonUtils.lastUpdateTime = (withContext(
            AppPreferences.dispatcher, LongPrefLoader("FEEDBACK_COUNT", null) as suspend CoroutineScope.() -> Any?
        ) as Number).toLong()
        CommonUtils.lastSyncTime = (withContext(
            AppPreferences.dispatcher, LongPrefLoader("FEEDBACK_DAY", null) as suspend CoroutineScope.() -> Any?
        ) as Number).toLong()
        // The counter grows at most once per calendar day.
        if (DateUtils.startOfDayMillis(CommonUtils.lastSyncTime) != DateUtils.startOfDayMillis(
                System.currentTimeMillis()
            )
        ) {
            // For example, a count of 4 last stored yesterday becomes 5, and the day becomes
            // today's start. A second run later today finds equal days and changes nothing.
            CommonUtils.lastUpdateTime += 1
            CommonUtils.lastSyncTime = DateUtils.startOfDayMillis(System.currentTimeMillis())
            val count = CommonUtils.lastUpdateTime
            val editor = AppPreferences.editor
            editor.putLong("FEEDBACK_COUNT", count).apply()
            editor.putLong("FEEDBACK_DAY", CommonUtils.lastSyncTime).apply()
        }
    }
}
