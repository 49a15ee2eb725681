/*
 * Inner subscriber of a flat-map that consumes one inner source. It either hands items straight to
 * the parent's downstream or buffers them in its own queue, and then has the parent drain. It
 * keeps its upstream Subscription2 in the AtomicReference it extends, so dispose and onError can
 * cancel it atomically. The parent's atomic counter (get, compareAndSet, getAndIncrement)
 * serialises emission across inner subscribers. Demand is refilled in batches through replenish,
 * and under fusion the inner source itself serves as the queue.
 */
package app.rx.operators;

import app.rx.core.FlowableSubscriber;
import app.rx.disposables.Disposable;
import app.rx.internal.fuseable.QueueDisposable;
import app.rx.internal.fuseable.QueueSubscription;
import app.rx.internal.fuseable.SimpleQueue;
import app.rx.internal.queue.SpscArrayQueue;
import app.rx.internal.subscriptions.SubscriptionHelper;
import app.rx.internal.util.AtomicThrowable;
import app.rx.internal.util.ExceptionHelper;
import app.rx.reactivestreams.Subscription2;
import app.util.OddsVisibility;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapInnerSubscriber extends AtomicReference implements FlowableSubscriber, Disposable {
    private static final long serialVersionUID = -4606175640614850599L;
    public volatile boolean done;
    /**
     * Null until the first item that cannot be emitted directly, or set to the fused source in
     * onSubscribe.
     */
    public volatile SimpleQueue queue;
    /**
     * Number of items consumed since the last request; reset to 0 whenever a batch is requested.
     */
    public long produced;
    /**
     * Holds the mode granted by requestFusion: 1 makes the source complete at once and drain as a
     * queue, 2 uses it as an asynchronous queue, and 0 means not fused.
     */
    public int sourceMode;
    public final long index;
    public final FlatMapSubscriber parent;
    public final int prefetch;
    public final int limit;

    public FlatMapInnerSubscriber(FlatMapSubscriber parent, long index) {
        this.index = index;
        this.parent = parent;
        this.prefetch = parent.bufferSize;
        // The refill threshold is a quarter of the prefetch. For example, a bufferSize of 128
        // gives a limit of 32.
        this.limit = this.prefetch >> 2;
    }

    @Override // app.rx.core.FlowableSubscriber, app.rx.reactivestreams.Subscriber
    public final void onComplete() {
        // done is set before drain so that the drain observes the completion.
        this.done = true;
        this.parent.drain();
    }

    /**
     * Batches requests: with a limit of 32, the first 31 calls of replenish(1) only accumulate,
     * and the 32nd requests 32 and resets produced. A prefetch under 4 gives a limit of 0, so
     * every call requests. A source fused in mode 1 is never asked for more.
     */
    public final void replenish(long n) {
        if (this.sourceMode != 1) {
            long p = this.produced + n;
            if (p >= this.limit) {
                this.produced = 0L;
                ((Subscription2) get()).request(p);
                return;
            }
            this.produced = p;
        }
    }

    @Override // app.rx.core.FlowableSubscriber, app.rx.reactivestreams.Subscriber
    public final void onNext(Object t) {
        long r;
        SimpleQueue q;
        // In mode 2 the item already sits in the fused queue, so only a drain is triggered.
        if (this.sourceMode != 2) {
            FlatMapSubscriber parent = this.parent;
            boolean skipDrain = false;
            // Fast path: when no other thread is emitting (counter 0) and this thread wins the CAS
            // to 1, it may emit directly.
            if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                r = parent.requested.get();
                q = this.queue;
                // Direct emission needs outstanding demand and an absent or empty queue, so that
                // buffered items are not overtaken.
                if (r != 0 && (q == null || q.isEmpty())) {
                    parent.downstream.onNext(t);
                    // Long.MAX_VALUE means unbounded demand, which is never decremented.
                    if (r != Long.MAX_VALUE) {
                        parent.requested.decrementAndGet();
                    }
                    replenish(1L);
                } else {
                    if (q == null) {
                        q = this.queue;
                        if (q == null) {
                            q = new SpscArrayQueue(parent.bufferSize);
                            this.queue = q;
                        }
                    }
                    // The queue is bounded by bufferSize, matching the prefetch request. A failed
                    // offer means the source sent more than was requested, so the parent is
                    // errored with MissingBackpressureException.
                    if (!q.offer(t)) {
                        parent.onError(new MissingBackpressureException("Inner queue full?!"));
                        return;
                    }
                }
                // If no other work arrived while emitting, the counter drops back to 0 and no
                // drain is needed; otherwise this thread runs drainLoop to handle the missed work.
                if (parent.decrementAndGet() == 0) {
                    skipDrain = true;
                }
            } else {
                // Slow path: another thread holds the counter, so the item is queued for that
                // thread to drain.
                q = this.queue;
                if (q == null) {
                    q = new SpscArrayQueue(parent.bufferSize);
                    this.queue = q;
                }
                if (!q.offer(t)) {
                    parent.onError(new MissingBackpressureException("Inner queue full?!"));
                    return;
                } else if (parent.getAndIncrement() != 0) {
                    skipDrain = true;
                }
            }
            if (!skipDrain) {
                // Reaching this point means this thread holds the counter and must run the drain
                // loop itself.
                parent.drainLoop();
            }
        } else {
            this.parent.drain();
        }
    }

    @Override // app.rx.disposables.Disposable
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override // app.rx.core.FlowableSubscriber, app.rx.reactivestreams.Subscriber
    public final void onSubscribe(Subscription2 s) {
        // Proceeds only when setOnce accepts s as this subscriber's subscription.
        if (SubscriptionHelper.setOnce(this, s)) {
            if (s instanceof QueueSubscription) {
                QueueDisposable f = (QueueSubscription) s;
                // The granted mode picks the path: 1 treats the source as already complete and
                // drains, 2 uses the source as the queue, and any other value keeps the plain
                // path.
                int i = f.requestFusion(7);
                if (i == 1) {
                    this.sourceMode = i;
                    this.queue = f;
                    // A synchronous source has all its items available, so it is marked done and
                    // never sent a request.
                    this.done = true;
                    this.parent.drain();
                    return;
                } else if (i == 2) {
                    this.sourceMode = i;
                    this.queue = f;
                }
            }
            // Unfused and mode-2 sources receive an initial request of prefetch items.
            s.request(this.prefetch);
        }
    }

    @Override // app.rx.core.FlowableSubscriber, app.rx.reactivestreams.Subscriber
    public final void onError(Throwable t) {
        // Marks the reference as cancelled without calling cancel, because the source has already
        // terminated.
        lazySet(SubscriptionHelper.CANCELLED);
        FlatMapSubscriber parent = this.parent;
        AtomicThrowable atomicThrowable = parent.errors;
        // If the parent's shared AtomicThrowable accepts the error, the whole flat-map is torn
        // down. Otherwise the error is passed to OddsVisibility.reportError.
        if (ExceptionHelper.addThrowable(atomicThrowable, t)) {
            this.done = true;
            parent.upstream.cancel();
            // getAndSet installs TERMINATED and returns the previous array, and each inner in that
            // array, this one included, is cancelled.
            for (FlatMapInnerSubscriber inner : (FlatMapInnerSubscriber[]) parent.inner.getAndSet(FlatMapSubscriber.TERMINATED)) {
                SubscriptionHelper.cancel(inner);
            }
            parent.drain();
            return;
        }
        OddsVisibility.reportError(t);
    }
}
