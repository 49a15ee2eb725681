package app.notification

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import java.util.WeakHashMap

/**
 * The adapters that show favourites state: SubscriptionRepository tells them, after a
 * subscription is written and the caches are dropped, to redraw from the new rows.
 */
object SportsAdapter {
    private val adapters: MutableSet<RecyclerView.Adapter<*>> = Collections.newSetFromMap(WeakHashMap())

    fun register(adapter: RecyclerView.Adapter<*>) {
        synchronized(adapters) { adapters.add(adapter) }
    }

    /** Redraws every registered adapter on the main thread. */
    fun notifyDataChanged() {
        val current = synchronized(adapters) { adapters.toList() }
        Handler(Looper.getMainLooper()).post {
            current.forEach { it.notifyDataSetChanged() }
        }
    }
}
