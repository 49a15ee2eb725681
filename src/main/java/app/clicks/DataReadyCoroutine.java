package app.clicks;

import java.util.ArrayList;

import app.util3.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of arity two that hands already loaded items to the adapter and then tells its
 * listener the data is ready.
 */
public final class DataReadyCoroutine extends ca.i_2 implements Function2 {
    public final ScoresStageAdapter adapter;
    public final ArrayList items;

    public DataReadyCoroutine(ScoresStageAdapter scoresStageAdapter, ArrayList arrayList, aa.c_2 continuation) {
        super(2, continuation);
        this.adapter = scoresStageAdapter;
        this.items = arrayList;
    }

    @Override
    public final aa.c_2 create(Object obj, aa.c_2 continuation) {
        return new DataReadyCoroutine(this.adapter, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DataReadyCoroutine) create(obj, (aa.c_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ba.a_2 coroutineSingletons = ba.a_2.COROUTINE_SUSPENDED;
        ResourceUtils.checkResult(obj);
        ScoresStageAdapter adapter = this.adapter;
        // Items are applied while holding the adapter's monitor; the listener is called only after
        // the monitor is released.
        synchronized (adapter) {
            adapter.applyLoadedItems(this.items);
        }
        adapter.dataReadyListener.onDataReady();
        return Unit.INSTANCE;
    }
}
