package disposal

import android.util.Log
import app.rx.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** Sets a slot's disposable once; a second one is disposed and reported. */
object DisposableSlots {
    @JvmStatic
    fun setOnce(slot: AtomicReference<Disposable?>, disposable: Disposable): Boolean {
        if (!slot.compareAndSet(null, disposable)) {
            disposable.dispose()
            Log.w("DisposableSlots", "Disposable already set!")
            return false
        }
        return true
    }
}
