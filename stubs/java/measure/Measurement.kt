// Stand-in for Google Analytics for Firebase's measurement internals (com.google.android.gms:play-
// services-measurement, not served by the Maven registry): consent settings and their sources, the
// SDK's event-listener registration and its log. Nothing is measured or sent; log lines go to
// android.util.Log.
package measure

import android.content.Context
import android.os.Bundle
import android.util.Log
import listeners.MeasurementEventListener

enum class ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

/** Where a consent value came from, with its one-character code. */
enum class ConsentSource(private val code: Char) {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    companion object {
        @JvmStatic
        fun toCode(source: ConsentSource): Char = source.code
    }
}

enum class LogLevel { DEBUG, ERROR, INFO, VERBOSE, WARN }

/** One log level; the message and its arguments are written as one line. */
class LogChannel(private val priority: Int) {
    fun write(message: String) = Log.println(priority, "FA", message)

    fun write(message: String, arg: Any?) = Log.println(priority, "FA", "$message $arg")

    fun write(message: String, arg1: Any?, arg2: Any?) = Log.println(priority, "FA", "$message $arg1 $arg2")

    fun write(message: String, arg1: Any?, arg2: Any?, arg3: Any?) =
        Log.println(priority, "FA", "$message $arg1 $arg2 $arg3")
}

class EventLog {
    @JvmField val debug = LogChannel(Log.DEBUG)
    @JvmField val verbose = LogChannel(Log.VERBOSE)
    @JvmField val info = LogChannel(Log.INFO)
    @JvmField val error = LogChannel(Log.ERROR)
    @JvmField val internalError = LogChannel(Log.ERROR)
    @JvmField val serviceError = LogChannel(Log.ERROR)
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val internalWarning = LogChannel(Log.WARN)
    @JvmField val serviceWarning = LogChannel(Log.WARN)
}

interface MeasureService {
    fun logger(): EventLog
}

class MeasureRuntime private constructor(@JvmField val log: EventLog) {
    companion object {
        private val instance = MeasureRuntime(EventLog())

        @JvmStatic
        fun getInstance(context: Context, params: Any?, deviceId: Long?): MeasureRuntime = instance

        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}

/** Wraps an app listener for the measurement service. */
class EventListenerWrapper(@JvmField val listener: MeasurementEventListener)

/** The measurement service's listener registration. */
interface MeasurementService {
    fun registerOnMeasurementEventListener(wrapper: EventListenerWrapper)
}

/** The measurement SDK's client: its log tag, registered listeners, service and task queue. */
class MeasurementSdk(@JvmField val a: String, @JvmField val h: MeasurementService?) {
    @JvmField val e = ArrayList<Any?>()

    /** Runs a task of the SDK (here on the calling thread). */
    fun e(task: RegisterListenerTask) = task.run()
}

/** Registers a wrapped listener with the SDK's service, in a queued task. */
class RegisterListenerTask(
    @JvmField val sdk: MeasurementSdk,
    @JvmField val wrapper: EventListenerWrapper,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        sdk.h?.registerOnMeasurementEventListener(wrapper)
    }
}

/** A parameter value of an event. */
class ParamValue(@JvmField val value: Any?)

/** Builds event parameters with one more value. */
interface EventParamsBuilder {
    fun i(value: ParamValue): eventparams.EventParams
}
