package crashshield

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps objects whose code has thrown from running again: an object that threw is marked
 * crashing, and callers check the mark before they use it.
 */
object CrashShield {
    private val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap())
    )

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    @JvmStatic
    fun handleThrowable(e: Throwable?, o: Any) {
        crashingObjects.add(o)
        Log.w("CrashShield", "${o.javaClass.name} is shielded after a crash", e)
    }
}
