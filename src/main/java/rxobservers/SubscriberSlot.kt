package rxobservers

import app.rx.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

/** The slot an observer keeps its upstream disposable in. */
typealias SubscriberSlot = AtomicReference<Disposable?>
