package observe

import app.rx.disposables.Disposable

/** Observer of a source that gives at most one value, an error, or completion. */
interface ValueObserver {
    fun onSubscribe(handle: Disposable)

    fun onSuccess(value: Any?)

    fun onError(e: Throwable?)

    fun onComplete()
}
