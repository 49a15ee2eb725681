package wrappers

import app.rx.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import observe.ValueObserver

/** Passes a source's signals on to the downstream observer; holds the upstream's disposable. */
class ObserverRelay(@JvmField val downstream: ValueObserver) : AtomicReference<Disposable?>()
