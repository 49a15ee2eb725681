package reactive

import app.rx.disposables.Disposable

/** Observer of a source that completes or fails without a value. */
interface CompletableListener {
    fun onSubscribe(disposable: Disposable)

    fun onComplete()

    fun onError(e: Throwable)
}

/** Observer of a source that gives at most one value, completes empty, or fails. */
interface MaybeListener<T> {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(o: T)

    fun onComplete()

    fun onError(e: Throwable)
}

/** Observer of a source that gives exactly one value or fails. */
interface SingleListener<T> {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(o: T)

    fun onError(e: Throwable)
}

/** Several errors at once, the first as the cause. */
class CompositeException(vararg errors: Throwable) :
    RuntimeException(errors.size.toString() + " exceptions occurred.", errors.firstOrNull()) {
    val exceptions: List<Throwable> = errors.toList()
}
