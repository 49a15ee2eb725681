/*
 * Hands the adapter an empty list and then signals its data-ready listener, using the same
 * suspend-lambda shape as DataReadyCoroutine. create and invoke rebuild and run a fresh instance,
 * and invokeSuspend finishes without suspending.
 */
package app.clicks;

import java.util.ArrayList;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmptyDataReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScoresStageAdapter adapter;

    public EmptyDataReadyCoroutine(ScoresStageAdapter scoresStageAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = scoresStageAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmptyDataReadyCoroutine(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyDataReadyCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResourceUtils.checkResult(obj);
        ScoresStageAdapter adapter = this.adapter;
        synchronized (adapter) {
            // A new list is allocated on each run, so the adapter never receives a list shared
            // with another caller. The listener call below happens only after the adapter's
            // monitor is released.
            adapter.applyLoadedItems(new ArrayList());
        }
        adapter.getAdapterOnDataReadyInterface().onDataReady();
        return Unit.INSTANCE;
    }
}
