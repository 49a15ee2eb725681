// Stand-in for Google Analytics for Firebase's consent and session internals (com.google.android.
// gms:play-services-measurement, not served by the Maven registry): consent states by their codes,
// and the session manager the session checks run on. Nothing is measured or sent; events go to
// android.util.Log.
package analytics

import android.os.Bundle
import android.util.Log

enum class ConsentState { UNINITIALIZED, POLICY, DENIED, GRANTED }

object ConsentStates {
    @JvmStatic
    fun fromCode(code: Char): ConsentState = when (code) {
        '+' -> ConsentState.POLICY
        '0' -> ConsentState.DENIED
        '1' -> ConsentState.GRANTED
        else -> ConsentState.UNINITIALIZED
    }
}

/** A stored value of the session config. */
class StoredValue<T>(private var value: T) {
    fun put(newValue: T) {
        value = newValue
    }

    fun read(): T = value
}

/** The session config: a session expires after 30 minutes without activity. */
class SessionConfig {
    @JvmField val startNewSession = StoredValue(false)
    @JvmField val lastActiveTime = StoredValue(0L)
    @JvmField val sessionId = StoredValue(0L)
    @JvmField val featureRollouts = StoredValue<String?>(null)

    fun isSessionExpired(time: Long): Boolean = time - lastActiveTime.read() > SESSION_TIMEOUT_MS

    private companion object {
        const val SESSION_TIMEOUT_MS = 30L * 60L * 1000L
    }
}

class SessionLogChannel {
    fun log(message: String) = Log.v("FA", message)

    fun logValue(value: Long, message: String) = Log.v("FA", "$message: $value")
}

class SessionLogger {
    @JvmField val verbose = SessionLogChannel()
}

class SessionEvents {
    fun setUserProperty(time: Long, value: Any?, origin: String, name: String) = Log.v("FA", "user property $name=$value ($origin)")

    fun logEvent(time: Long, params: Bundle, origin: String, name: String) = Log.v("FA", "event $name $params ($origin)")
}

/** The measurement service the session manager belongs to. */
interface ServiceHost {
    fun isEnabled(): Boolean

    fun sessionTracker(): SessionTracker
}

interface SessionTracker {
    fun reset()
}

class SessionManager(@JvmField val host: Any?) {
    private val config = SessionConfig()
    private val logger = SessionLogger()
    private val events = SessionEvents()

    fun checkOnWorkerThread() {}

    fun ensureInitialized() {}

    fun config(): SessionConfig = config

    fun logger(): SessionLogger = logger

    fun events(): SessionEvents = events
}
