package metrics

import android.app.Activity
import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window
import java.lang.ref.WeakReference

/**
 * Frame-duration counts of the tracked activities, as androidx FrameMetricsAggregator keeps them:
 * one SparseIntArray per metric (duration in ms to frame count); flag 1 tracks total duration.
 */
class FrameMetricsRecorder {
    @JvmField var metrics: Array<SparseIntArray?> = arrayOfNulls(9)
    @JvmField var activities: ArrayList<WeakReference<Activity>> = ArrayList()
    @JvmField var listener: Any? = null
    @JvmField var trackingFlags = 1
}

/** Adds each frame's total duration, rounded to whole ms, to the recorder. */
class FrameMetricsListener(private val recorder: FrameMetricsRecorder) : Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        if (recorder.trackingFlags and 1 != 0) {
            val counts = recorder.metrics[0] ?: SparseIntArray().also { recorder.metrics[0] = it }
            val durationMs = ((frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) + 500000L) / 1000000L).toInt()
            if (durationMs >= 0) {
                counts.put(durationMs, counts.get(durationMs) + 1)
            }
        }
    }
}
