/*
 * Tracks how many days have passed since the first launch, using a timestamp kept in preferences.
 * loadInstallDate must run first: it reads the saved time, stores the current time when none was
 * found, and resets the refresh deadline. installDateBucket turns the day count into a range label
 * and caches it for six hours.
 */
package app.install

import app.notification.AppPreferences
import app.util3.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

object InstallDateTracker {

    /**
     * Stays 0 until loadInstallDate runs, so earlier reads count days from the epoch and land in
     * the "360+" bucket.
     */
    private var installTime: Long = 0

    private var nextRefreshTime = 0L
    private var daysBucket: String? = null
    private val REFRESH_INTERVAL = TimeUnit.HOURS.toMillis(6) // 6 hours

    fun daysSinceInstall(): Long =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime)

    /**
     * Get the number of days since installation as a bucketed string.
     */
    val installDateBucket: String?
        get() {
            if (nextRefreshTime < System.currentTimeMillis()) {
                nextRefreshTime = System.currentTimeMillis() + REFRESH_INTERVAL

                val days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installTime)

                // Each range's upper bound is exclusive; for example, 20 days falls through to
                // "015-030".
                daysBucket = when {
                    days < 7L -> StringUtils.padWithPrefix("00", days)
                    days < 15L -> "007-014"
                    days < 31L -> "015-030"
                    days < 61L -> "031-060"
                    days < 91L -> "061-090"
                    days < 121L -> "091-120"
                    days < 241L -> "121-240"
                    days < 361L -> "241-360"
                    else -> "360+"
                }
            }


            return daysBucket
        }


    /** Load installation timestamp from preferences. */
    suspend fun loadInstallDate() {
        installTime = withContext(Dispatchers.IO) {
            InstallDateSaver().load()
        }

        // First launch: store install date
        if (installTime == 0L) {
            val now = System.currentTimeMillis()
            AppPreferences.editor
                .putLong("INSTALL_DATE", now)
                .apply()
            installTime = now
        }
        // This forces the next bucket read to recompute from the loaded time rather than reuse a
        // value cached against 0.
        nextRefreshTime = 0L
    }
}
