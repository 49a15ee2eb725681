/*
 * A base for view-binding fragments that drives timed data refreshes, counts on-screen seconds and
 * sends that count as an analytics event. onCreate and onStart call the subclass refresh callbacks
 * and arm three main-looper handlers, each posting one delayed run. onStop clears those handlers
 * and unregisters from the default EventBus that onStart registered with. While started, the
 * duration handler chains a tick every second that adds one to durationTime, and onDestroy turns
 * the total into a bucket sent with the active sport and screen.
 */
package app.ui.base

import app.notification.AnalyticsWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.mivenix.favourites.data.enums.Screen
import com.mivenix.favourites.data.enums.Sport
import org.greenrobot.eventbus.EventBus
import app.logging.Logger
import app.install.InstallDateTracker
import app.data.DateUtils
import com.taltanix.bw.R
import java.util.concurrent.TimeUnit

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Cleared in onDestroyView, so code that may run after the view is gone should check isUiReady
     * first.
     */
    var binding: VB? = null

    private val mainRefreshHandler = Handler(Looper.getMainLooper())
    private val longRefreshHandler = Handler(Looper.getMainLooper())
    private val secoRefreshHandler = Handler(Looper.getMainLooper())
    private var durationHandler = Handler(Looper.getMainLooper())

    // Private properties
    private var isDurationStarted: Boolean = false
    /**
     * Stays true until the first onStart, so the main refresh that onCreate fires is not repeated
     * by that same onStart.
     */
    private var isFirstStart: Boolean = true
    /**
     * Seconds counted by tickDuration, one per tick, summed over every started period of this
     * instance.
     */
    private var durationTime: Long = 0

    abstract fun getActiveSport(): Sport
    abstract fun getScreen(): Screen?

    // Refresh intervals
    abstract fun getMainRefreshInterval(): Long
    abstract fun getLongRefreshInterval(): Long

    // Refresh callbacks
    open fun callEndpointInMainInterval() {
        // no-op
    }
    open fun callEndpointInLongInterval() {
        // no-op
    }

    // Title
    open fun getTitle(): String? = null

    // Colours of a form's send button, valid or not, as BaseDialogFragment gives them
    val validButtonColor: Int
        get() = R.color.validButton

    val invalidButtonColor: Int
        get() = R.color.invalidButton

    /**
     * Child fragments do not start duration tracking in onStart
     */
    open fun isChildFragment(): Boolean = false

    //region # # # Lifecycle # # #
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
        initViewModels()
        if (isFirstStart) {
            callEndpointInMainInterval()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        subscribeViewModels()
    }

    override fun onStart() {
        super.onStart()
        if (!isChildFragment()) {
            startDuration()
        }
        // Each scheduler clears its handler before posting, so a restart replaces pending runs
        // instead of stacking them.
        startMainRefreshInterval()
        scheduleLongRefresh()
        scheduleSecondRefresh()
        // Example: on first display onCreate calls the main callback and this onStart only flips
        // the flag; an onStart after an onStop calls it again.
        if (!isFirstStart) {
            callEndpointInMainInterval()
        } else {
            isFirstStart = false
        }
        callEndpointInLongInterval()
        // Registration pairs with the unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Clearing all handlers here keeps queued ticks and refreshes from running against a
        // stopped fragment.
        stopDuration()
        mainRefreshHandler.removeCallbacksAndMessages(null)
        longRefreshHandler.removeCallbacksAndMessages(null)
        secoRefreshHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reporting at destroy sends the seconds gathered across all start and stop cycles at
        // once.
        reportDuration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }
    //endregion

    //region # # # Initialization # # #
    open fun initArguments() {
    }

    abstract fun initViews()
    abstract fun initViewModels()
    abstract fun subscribeViewModels()
    //endregion

    //region # # # Duration # # #
    open fun startDuration() {
        this.isDurationStarted = true
        // The first tick runs after one second, and tickDuration calls this again, so ticks keep
        // chaining until stopDuration removes them.
        durationHandler.postDelayed({ tickDuration(this) }, 1000)
    }

    open fun stopDuration() {
        this.isDurationStarted = false
        // A null token removes every pending message on this handler, which breaks the tick chain.
        durationHandler.removeCallbacksAndMessages(null)
    }

    fun isDurationStarted(): Boolean = isDurationStarted

    fun setDurationStarted(started: Boolean) {
        this.isDurationStarted = started
    }

    open fun reportDuration() {
        val sport = getActiveSport()
        val screen = getScreen()
        val durationTime = this.durationTime
        // Picks the highest bucket the seconds reach, for example 37 gives "30+", 4 gives "1+" and
        // 0 gives "0".
        val timeRange = when {
            durationTime >= 60 -> "60+"
            durationTime >= 30 -> "30+"
            durationTime >= 15 -> "15+"
            durationTime >= 10 -> "10+"
            durationTime >= 5 -> "5+"
            durationTime >= 1 -> "1+"
            else -> "0"
        }
        // Nothing is sent for a null or UNKNOWN screen or for under one second on screen.
        if (screen != null && screen != Screen.UNKNOWN && timeRange != "0") {
            Logger.log("#AnalyticsWrapper#", "trackDuration", sport.name + "_" + screen.name + "_" + timeRange)
            val bundle = Bundle()
            bundle.putString("country", DateUtils.getCountryCode2())
            bundle.putString("days_since_install", InstallDateTracker.installDateBucket)
            bundle.putString("duration", timeRange)
            bundle.putString("screen", screen.name)
            bundle.putString("sport", sport.name)
            AnalyticsWrapper.firebaseAnalytics.logEvent("DURATION".lowercase(), bundle)
        }
    }
    //endregion

    //region # # # Refresh Scheduling # # #
    fun startMainRefreshInterval() {
        mainRefreshHandler.removeCallbacksAndMessages(null)
        // Posts a single run per call; another call is needed for a further refresh.
        mainRefreshHandler.postDelayed({ callEndpointInMainInterval() }, getMainRefreshInterval())
    }

    fun scheduleLongRefresh() {
        longRefreshHandler.removeCallbacksAndMessages(null)
        longRefreshHandler.postDelayed({ callEndpointInLongInterval() }, getLongRefreshInterval())
    }

    fun scheduleSecondRefresh() {
        secoRefreshHandler.removeCallbacksAndMessages(null)
        // Runs setViewsEverySecond once after one second; a later run needs another call.
        secoRefreshHandler.postDelayed({ setViewsEverySecond() }, TimeUnit.SECONDS.toMillis(1))
    }

    open fun setViewsEverySecond() {
        // no-op
    }

    fun isUiReady(): Boolean {
        // False once the fragment is detached or after onDestroyView has cleared the binding.
        return this.isAdded && this.binding != null
    }
    //endregion

    companion object {
        // Reschedules the duration tick and counts one more second
        @JvmStatic
        fun tickDuration(fragment: BaseFragment<*>) {
            // Reposts first, so the next tick is queued one second from now, then counts this
            // second.
            fragment.startDuration()
            fragment.durationTime += 1L
        }
    }
}
