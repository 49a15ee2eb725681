/*
 * Subscriber with two modes, chosen by kind, for a downstream that can report through tryOnNext
 * whether it took an item. Kind 0 filters with an ObjectPredicate; any other kind maps through a
 * DispatchAdapter. onNext, tryOnNext and poll all switch on the same kind and cast the shared
 * function field to match it. When the source is fused (sourceMode not 0), values are pulled
 * through poll, which applies the same filter or map, while onNext and tryOnNext only pass a null
 * signal downstream.
 */
package app.rx.operators;

import app.dispatch.DispatchAdapter;
import app.function.ObjectPredicate;
import app.rx.internal.fuseable.ConditionalSubscriberIface;
import app.rx.internal.fuseable.QueueSubscription;
import app.rx.internal.functions.ObjectHelper;
import app.rx.internal.subscribers.BasicFuseableSubscriber;
import app.rx.reactivestreams.Subscriber;

public final class ConditionalSubscriber extends BasicFuseableSubscriber {
    public final Object function;
    public final int kind;

    /**
     * The function is stored untyped. Kind 0 needs a predicate and any other kind needs a mapper,
     * or the casts in the methods throw ClassCastException.
     */
    public ConditionalSubscriber(ConditionalSubscriberIface actual, Object sourcePublisher, int i) {
        super(actual);
        this.kind = i;
        this.function = sourcePublisher;
    }

    @Override // app.rx.core.FlowableSubscriber, app.rx.reactivestreams.Subscriber
    public final void onNext(Object t) {
        int i = this.kind;
        Subscriber actual = this.downstream;
        switch (i) {
            case 0:
                // In filter mode, an item that was rejected or dropped leads to a request for one
                // more item from upstream, so the downstream's demand is still met.
                if (!tryOnNext(t)) {
                    this.upstream.request(1L);
                    return;
                }
                return;
            default:
                // Map mode ignores items that arrive after termination.
                if (!this.done) {
                    int m = this.sourceMode;
                    if (m != 0) {
                        // In fused mode the value is not carried here; the null only prompts
                        // downstream to drain through poll.
                        actual.onNext(null);
                        return;
                    }
                    Object apply;
                    try {
                        apply = ((DispatchAdapter) this.function).apply(t);
                        // A null result is rejected by requireNonNull; that error, like any
                        // exception from the mapper, is handed to fail.
                        ObjectHelper.requireNonNull(apply, "The mapper function returned a null value.");
                    } catch (Throwable th) {
                        fail(th);
                        return;
                    }
                    actual.onNext(apply);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override // app.rx.internal.fuseable.ConditionalSubscriberIface
    public final boolean tryOnNext(Object t) {
        boolean z = false;
        int i = this.kind;
        switch (i) {
            case 0:
                // After termination it returns false without testing the item.
                if (!this.done) {
                    int m = this.sourceMode;
                    ConditionalSubscriberIface actual = (ConditionalSubscriberIface) this.downstream;
                    if (m != 0) {
                        z = actual.tryOnNext(null);
                    } else {
                        boolean passed;
                        try {
                            passed = ((ObjectPredicate) this.function).test(t);
                        } catch (Throwable th) {
                            fail(th);
                            // Returning true after a failure keeps onNext from requesting a
                            // replacement item.
                            return true;
                        }
                        // An item counts as consumed only when it passes the predicate and
                        // downstream also accepts it; because of short-circuit evaluation,
                        // downstream never sees rejected items.
                        z = passed && actual.tryOnNext(t);
                    }
                }
                return z;
            default:
                if (this.done) {
                    return false;
                }
                Object apply;
                try {
                    apply = ((DispatchAdapter) this.function).apply(t);
                    ObjectHelper.requireNonNull(apply, "The mapper function returned a null value.");
                } catch (Throwable th2) {
                    fail(th2);
                    // True is returned for the same reason as in the filter branch: a failed item
                    // must not trigger another request.
                    return true;
                }
                return ((ConditionalSubscriberIface) this.downstream).tryOnNext(apply);
        }
    }

    @Override // app.rx.core.FlowableSubscriber
    public final Object poll() {
        Object v;
        int i = this.kind;
        switch (i) {
            case 0:
                QueueSubscription qs = this.queue;
                // Rejected values are skipped until one passes or the queue returns null for
                // empty.
                while (true) {
                    Object nextValue = qs.poll();
                    if (nextValue == null) {
                        return null;
                    } else if (((ObjectPredicate) this.function).test(nextValue)) {
                        return nextValue;
                    } else {
                        // Only in sourceMode 2 is each skipped value replaced by a request for one
                        // more item; in other modes nothing is requested.
                        if (this.sourceMode == 2) {
                            qs.request(1L);
                        }
                    }
                }
            default:
                Object apply = this.queue.poll();
                v = null;
                // An empty queue returns null without calling the mapper. Unlike onNext, poll lets
                // a mapper exception reach its caller.
                if (apply != null) {
                    Object apply2 = ((DispatchAdapter) this.function).apply(apply);
                    ObjectHelper.requireNonNull(apply2, "The mapper function returned a null value.");
                    v = apply2;
                    return v;
                }
                return v;
        }
    }
}
