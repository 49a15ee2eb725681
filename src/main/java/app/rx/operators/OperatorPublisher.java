/*
 * Publisher whose subscribeActual connects the upstream to one of four subscriber kinds. Kind 0
 * filters with a predicate, kind 1 maps with a mapper, kind 2 concatenates through
 * ConcatSubscriber, and any other kind collects items into a collection made by a supplier. For
 * kinds 0 and 1, a downstream that implements ConditionalSubscriberIface gets a
 * ConditionalSubscriber so it can report acceptance; any other downstream gets a FilterSubscriber
 * or a MapSubscriber. Each branch casts the source field, so its type must match the kind.
 */
package app.rx.operators;

import app.dispatch.DispatchAdapter;
import app.function.ObjectPredicate;
import app.function.ValueConsumer;
import app.rx.core.FlowableSubscriber;
import app.rx.core.Publisher;
import app.rx.exceptions.Exceptions;
import app.rx.internal.fuseable.ConditionalSubscriberIface;
import app.rx.internal.functions.ObjectHelper;
import app.rx.internal.subscriptions.EmptySubscription;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class OperatorPublisher extends SourceOperator implements ValueConsumer {

    public final Object source;
    public final int kind;

    /**
     * The upstream Publisher goes to the superclass; sourcePublisher holds the kind's predicate,
     * mapper, supplier or operator.
     */
    public OperatorPublisher(Publisher source, final Object sourcePublisher, int i) {
        super(source);
        this.kind = i;
        this.source = sourcePublisher;
    }

    @Override
    public void accept(Object o) {}

    @Override
    public final void subscribeActual(final FlowableSubscriber actual) {
        switch (this.kind) {
            case 0:
                ObjectPredicate predicate = (ObjectPredicate) this.source;
                if (actual instanceof ConditionalSubscriberIface) {
                    this.upstream.subscribe(new ConditionalSubscriber((ConditionalSubscriberIface) actual, predicate, 0));
                    return;
                } else {
                    this.upstream.subscribe(new FilterSubscriber(actual, predicate));
                    return;
                }
            case 1:
                DispatchAdapter mapper = (DispatchAdapter) this.source;
                if (actual instanceof ConditionalSubscriberIface) {
                    this.upstream.subscribe(new ConditionalSubscriber((ConditionalSubscriberIface) actual, mapper, 1));
                    return;
                } else {
                    this.upstream.subscribe(new MapSubscriber(actual, mapper));
                    return;
                }
            case 2:
                // Kind 2 passes this.source, which the one-argument constructor sets to this
                // operator itself.
                ConcatSubscriber parent = new ConcatSubscriber(actual, (OperatorPublisher) this.source);
                this.upstream.subscribe(parent);
                return;
            default:
                Collection collection;
                try {
                    // The supplier runs on each subscription, so every subscriber collects into
                    // its own collection.
                    Object apply = ((Callable) this.source).call();
                    ObjectHelper.requireNonNull(apply, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                    collection = (Collection) apply;
                } catch (Throwable th) {
                    // throwIfFatal sees the error first. If it returns, the error goes to actual
                    // through EmptySubscription.error and upstream is never subscribed.
                    Exceptions.throwIfFatal(th);
                    EmptySubscription.error(th, actual);
                    return;
                }
                CollectionSubscriber s = new CollectionSubscriber(actual);
                // The collection is assigned before subscribing, so it is already in place when
                // upstream starts delivering.
                s.collection = collection;
                this.upstream.subscribe(s);
                return;
        }
    }

    /**
     * Builds the concat variant: kind 2, with this operator stored as its own source.
     */
    public OperatorPublisher(SourceFlowable source) {
        super(source);
        this.kind = 2;
        this.source = this;
    }
}
