// Stand-in for Firebase Crashlytics' start-up internals (com.google.firebase:firebase-crashlytics,
// which the Maven registry does not serve): the controller whose cached reports are sent once
// settings arrive. Nothing is uploaded; there are never cached reports.
package crash

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The start-up step that holds the controller. */
class CrashControllerHolder(@JvmField val f: Any?)

class CrashController {
    @JvmField val reporter = ReportSender()
    @JvmField val backgroundWorker = BackgroundWorker()
    @JvmField val reportAction = TaskCompletionSource<Void?>()

    class ReportSender {
        fun sendReports(executor: Executor, settings: Any?) {}
    }

    class BackgroundWorker {
        @JvmField val executor: Executor = Executors.newSingleThreadExecutor()
    }

    companion object {
        /** Readies the controller before reports are read from it. */
        @JvmStatic
        fun prepare(controller: CrashController) {}
    }
}
