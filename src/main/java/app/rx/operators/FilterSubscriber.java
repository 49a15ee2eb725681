/*
 * Filters items with a predicate for a downstream that cannot report acceptance. Items that pass
 * go to onNext; a rejected item triggers a request for one more from upstream, so the downstream's
 * demand is still met. In fused mode, poll applies the same predicate while values are drained.
 */
package app.rx.operators;

import app.function.ObjectPredicate;
import app.rx.core.FlowableSubscriber;
import app.rx.internal.fuseable.ConditionalSubscriberIface;
import app.rx.internal.fuseable.QueueSubscription;
import app.rx.internal.subscribers.BasicSubscriber;
import app.rx.reactivestreams.Subscriber;

public final class FilterSubscriber extends BasicSubscriber implements ConditionalSubscriberIface {
    public final ObjectPredicate predicate;

    public FilterSubscriber(FlowableSubscriber actual, ObjectPredicate predicate) {
        super(actual);
        this.predicate = predicate;
    }

    @Override // app.rx.core.FlowableSubscriber, app.rx.reactivestreams.Subscriber
    public final void onNext(Object t) {
        // tryOnNext returns false for a rejected or late item, and that is what triggers the
        // replacement request.
        if (!tryOnNext(t)) {
            this.upstream.request(1L);
        }
    }

    @Override // app.rx.internal.fuseable.ConditionalSubscriberIface
    public final boolean tryOnNext(Object t) {
        // After termination nothing is delivered. Because false is returned, onNext still requests
        // one more item.
        if (this.done) {
            return false;
        }
        int m = this.sourceMode;
        Subscriber actual = this.downstream;
        // With a fused source the item is not passed on: null prompts downstream to poll, and true
        // avoids an extra request.
        if (m != 0) {
            actual.onNext(null);
            return true;
        }
        boolean r;
        try {
            r = this.predicate.test(t);
        } catch (Throwable th) {
            fail(th);
            // Reporting true after fail stops onNext from requesting more.
            return true;
        }
        if (r) {
            actual.onNext(t);
        }
        return r;
    }

    @Override // app.rx.core.FlowableSubscriber
    public final Object poll() {
        QueueSubscription qs = this.queue;
        while (true) {
            Object nextValue = qs.poll();
            if (nextValue == null) {
                return null;
            }
            if (this.predicate.test(nextValue)) {
                return nextValue;
            }
            // In sourceMode 2, each rejected value is replaced by requesting one more item from
            // the fused queue.
            if (this.sourceMode == 2) {
                qs.request(1L);
            }
        }
    }
}
