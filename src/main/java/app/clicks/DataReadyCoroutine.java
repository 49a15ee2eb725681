/*
 * Applies a loaded item list to a ScoresStageAdapter and then signals the adapter's data-ready
 * listener. The work is packaged as a two-argument suspend lambda. create copies the captured
 * adapter and list into a fresh instance bound to a new continuation, and invoke runs that
 * instance. invokeSuspend finishes in one pass with no suspension point.
 */
package app.clicks;

import java.util.ArrayList;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DataReadyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScoresStageAdapter adapter;
    public final ArrayList items;

    public DataReadyCoroutine(ScoresStageAdapter scoresStageAdapter, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.adapter = scoresStageAdapter;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataReadyCoroutine(this.adapter, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DataReadyCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResourceUtils.checkResult(obj);
        ScoresStageAdapter adapter = this.adapter;
        // The adapter's own monitor guards the update. The listener is called only after the lock
        // is released, so its callback never runs while this monitor is held.
        synchronized (adapter) {
            adapter.applyLoadedItems(this.items);
        }
        adapter.getAdapterOnDataReadyInterface().onDataReady();
        return Unit.INSTANCE;
    }
}
