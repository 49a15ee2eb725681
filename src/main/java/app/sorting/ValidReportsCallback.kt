/*
 * Marks a batch of pending reports as sent once the server answers with no error and a JSON
 * success value of true. Any other answer leaves them stored.
 */
package app.sorting

import app.crash.ErrorTracker
import app.instrument.PendingReport
import app.net.ApiResponse
import app.net.ResponseCallback
import app.storage.ReportStore
import org.json.JSONException

class ValidReportsCallback(
    @JvmField val validReports: List<PendingReport>,
    @JvmField val kind: Int,
) : ResponseCallback {
    override fun onResponse(response: ApiResponse) {
        // Kind 0 does nothing while ErrorTracker blocks ReportSender and reports unexpected
        // throwables to it; other kinds run without that guard.
        if (kind == 0) {
            val list = validReports
            if (!ErrorTracker.isBlocked(ReportSender::class.java)) {
                try {
                    try {
                        // A missing or non-boolean success key makes getBoolean throw
                        // JSONException, which is swallowed, so no report is marked.
                        if (response.error == null && response.json?.getBoolean("success") == true) {
                            list.forEach { ReportStore.markSent(it.report) }
                        }
                    } catch (e: JSONException) {
                        // ignore
                    }
                } catch (e: Throwable) {
                    ErrorTracker.handleThrowable(e, ReportSender::class.java)
                }
            }
            return
        }
        val list = validReports
        try {
            if (response.error == null && response.json?.getBoolean("success") == true) {
                list.forEach { ReportStore.markSent(it.report) }
            }
        } catch (e: JSONException) {
            // ignore
        }
    }
}
