package app.clicks;

import java.util.ArrayList;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same flow as DataReadyCoroutine but applies an empty list, so the listener still fires when
 * nothing was loaded.
 */
public final class EmptyDataReadyCoroutine extends ca.i_2 implements Function2 {
    public final ScoresStageAdapter adapter;

    public EmptyDataReadyCoroutine(ScoresStageAdapter scoresStageAdapter, aa.c_2 continuation) {
        super(2, continuation);
        this.adapter = scoresStageAdapter;
    }

    @Override
    public final aa.c_2 create(Object obj, aa.c_2 continuation) {
        return new EmptyDataReadyCoroutine(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmptyDataReadyCoroutine) create(obj, (aa.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ba.a_2 coroutineSingletons = ba.a_2.COROUTINE_SUSPENDED;
        ResourceUtils.checkResult(obj);
        ScoresStageAdapter adapter = this.adapter;
        synchronized (adapter) {
            // Each run passes its own new list rather than a shared empty one.
            adapter.applyLoadedItems(new ArrayList());
        }
        adapter.dataReadyListener.onDataReady();
        return Unit.INSTANCE;
    }
}
